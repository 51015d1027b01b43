/*
 * Latitude and longitude pair that Jackson reads and writes as one "lat,lon" string through its
 * nested Serializer and Deserializer rather than as an object. The source marks whether the point
 * came from GPS or the map. It is not part of that string, equals or hashCode, so a GPS point
 * comes back from JSON as MAP. getCoordinates produces the same text form, and getQuadkey hands
 * the coordinates to TileHelper for a tile key at a given zoom.
 */
package com.teldania.nekso.models;

import com.teldania.nekso.utils.TileHelper;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.IOException;
import java.io.Serializable;

/**
 * {@code Geolocation} class represents a specific geographical location,
 * including {@code latitude} and {@code longitude} coordinates.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonDeserialize(using = Geolocation.Deserializer.class)
@JsonSerialize(using = Geolocation.Serializer.class)
public final class Geolocation implements Serializable {

    private static final long serialVersionUID = 8774;

    /**
     * Defaults to MAP. A null set through the constructor or setter is read back as MAP by
     * getSource.
     */
    private Source source = Source.MAP;

    protected double latitude;

    protected double longitude;

    public Geolocation() {

    }

    public Geolocation(final double latitude, final double longitude, final Source source) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.source = source;
    }

    public Geolocation(final double latitude, final double longitude) {
        this(latitude, longitude, Source.MAP);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(final double longitude) {
        this.longitude = longitude;
    }

    public Source getSource() {
        return source == null ? Source.MAP : source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    @JsonIgnore
    public String getQuadkey(final int zoom) {
        return TileHelper.getQuadkey(latitude, longitude, zoom);
    }

    @JsonIgnore
    public String getCoordinates() {
        // Uses Double.toString for each part, so 10.5 and -66.25 give "10.5,-66.25". Magnitudes
        // below 0.001 come out in E notation such as 1.0E-4, which Double.valueOf still parses.
        return latitude + "," + longitude;
    }

    @Override
    public String toString() {
        return "Geolocation {" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(latitude);
        // Standard double folding: each value's high 32 bits are XORed into the low half before
        // mixing with 31. The source is left out.
        result = 31 + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Geolocation other = (Geolocation) obj;
        // Compares raw bits, so NaN equals NaN while 0.0 and -0.0 differ, consistent with
        // hashCode.
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(other.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(other.longitude);
    }

    /**
     * Source for the <code>Geolocation</code>.
     */
    public enum Source {
        GPS,
        MAP;

        private static final long serialVersionUID = 8774;
    }

    public static class Serializer extends JsonSerializer<Geolocation> {

        @Override
        public void serialize(Geolocation value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
            // Writes a single string, dropping the source.
            jgen.writeString(value.getLatitude() + "," + value.getLongitude());
        }
    }

    public static class Deserializer extends JsonDeserializer<Geolocation> {

        @Override
        public Geolocation deserialize(JsonParser parser, DeserializationContext ctxt) throws IOException {
            final String[] values = parser.getValueAsString().split(",");
            // Always yields MAP. Input without a comma throws ArrayIndexOutOfBoundsException, a
            // non-numeric part throws NumberFormatException, and text after a second comma is
            // ignored.
            return new Geolocation(Double.valueOf(values[0]),  Double.valueOf(values[1]));
        }
    }
}
