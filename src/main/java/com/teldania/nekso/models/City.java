/*
 * Names a city and holds its geolocation. Jackson skips unknown JSON properties on read and leaves
 * null fields out on write. The name-only constructor fills in a fixed default position, while the
 * two-argument constructor and the Builder use exactly what they are given.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * City data model.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class City implements Serializable {

    private static final long serialVersionUID = 8774L;

    private String name;

    private Geolocation geolocation;

    /**
     * Leaves both name and geolocation null.
     */
    public City() {}

    /**
     * Creates a city with a fixed default geolocation.
     */
    public City(final String name) {
        this.name = name;
        // Each call creates a new Geolocation, so cities built this way never share one instance.
        this.geolocation = new Geolocation(10.6633556, -71.620187);
    }

    public City(final String name, final Geolocation geolocation) {
        // Takes the geolocation as given, including null; no default is applied.
        this.name = name;
        this.geolocation = geolocation;
    }

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The geolocation is printed between quotes, like a string value.
        return "City {" +
                "name='" + name + '\'' +
                ", Geolocation ='" + geolocation + '\'' +
                '}';
    }

    /**
     * Builds through the two-argument constructor, so a city built without setGeolocation has a
     * null geolocation, not the name-only default.
     */
    public static class Builder {

        private String name;
        private Geolocation geolocation;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setGeolocation(Geolocation geolocation) {
            this.geolocation = geolocation;
            return this;
        }

        public City build() {
            return new City(name, geolocation);
        }

    }

}
