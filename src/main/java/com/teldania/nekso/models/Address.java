/*
 * Describes an address: optional coordinates, a quadkey, display texts and the country, province
 * and city names. Latitude and longitude accessors work through the nested Geolocation, creating
 * one on first write. Helper methods turn the region names into slash-ended topic segments and
 * assemble a readable one-line address. Equality and hashing rely only on the quadkey. The nested
 * Builder can start empty or copy an existing address.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Address model.
 *
 * It describes an address location.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Address implements Serializable {

    private static final long serialVersionUID = 8774L;

    /**
     * Geolocation coordinates (latitude - longitude).
     */
    protected Geolocation geolocation;

    /**
     * Quadkey of the address; used for equality.
     */
    protected String quadkey;

    /**
     * Icon name for this address.
     */
    protected String icon;

    /**
     * Address description.
     */
    protected String description;

    /**
     * Address name.
     */
    protected String addressName;

    /**
     * Locality name of the address.
     */
    protected String localityName;

    /**
     * Address country code.
     */
    protected String countryCode;

    /**
     * Address state or province.
     */
    protected String provinceName;

    /**
     * Address city region.
     */
    protected String cityName;

    /**
     * Reference point of the address.
     */
    protected String referencePoint;

    /**
     * Leaves geolocation null, so both coordinate getters return 0 until a coordinate or
     * geolocation is set.
     */
    public Address() {}

    public Address(Geolocation geolocation,
                   String quadkey,
                   String icon,
                   String description,
                   String addressName,
                   String localityName,
                   String countryCode,
                   String provinceName,
                   String cityName,
                   String referencePoint) {
        this.geolocation = geolocation;
        this.quadkey = quadkey;
        this.icon = icon;
        this.description = description;
        this.addressName = addressName;
        this.localityName = localityName;
        this.countryCode = countryCode;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.referencePoint = referencePoint;
    }

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    @JsonIgnore
    public double getLatitude() {
        // Falls back to 0 when no geolocation exists, so a missing position cannot be told apart
        // from a real latitude of 0.
        return geolocation != null ? geolocation.latitude : 0;
    }

    public void setLatitude(double latitude) {
        // Creates the Geolocation on demand so the coordinate can be written even on an empty
        // address. The other coordinate then holds whatever a new Geolocation starts with.
        if (this.geolocation == null) {
            this.geolocation = new Geolocation();
        }
        // Writes into the held Geolocation object itself, so any other address or builder holding
        // that same object sees the change too.
        this.geolocation.latitude = latitude;
    }

    @JsonIgnore
    public double getLongitude() {
        // Same fallback as getLatitude: 0 when no geolocation exists.
        return geolocation != null ? geolocation.longitude : 0;
    }

    public void setLongitude(double longitude) {
        // Same lazy creation as setLatitude, so either coordinate may be set first.
        if (this.geolocation == null) {
            this.geolocation = new Geolocation();
        }
        this.geolocation.longitude = longitude;
    }

    public String getQuadkey() {
        return quadkey;
    }

    public void setQuadkey(String quadkey) {
        this.quadkey = quadkey;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getLocalityName() {
        return localityName;
    }

    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getReferencePoint() {
        return referencePoint;
    }

    public void setReferencePoint(String referencePoint) {
        this.referencePoint = referencePoint;
    }

    @JsonIgnore
    public String countryAsTopic() {
        // Example: "VE" gives "VE/"; a null code gives "_/" so the segment is never empty.
        return getCountryCode() != null ? getCountryCode() + "/" : "_/";
    }

    @JsonIgnore
    public String provinceAsTopic() {
        // Spaces become underscores, so "Nueva Esparta" gives "Nueva_Esparta/"; a null province
        // gives "_/".
        return getProvinceName() != null ? getProvinceName().replaceAll(" ", "_") + "/" : "_/";
    }

    @JsonIgnore
    public String cityAsTopic() {
        // Same rule as provinceAsTopic: "San Francisco" gives "San_Francisco/" and null gives
        // "_/".
        return getCityName() != null ? getCityName().replaceAll(" ", "_") + "/" : "_/";
    }

    @JsonIgnore
    public String getFullAddress() {
        // Example: description "Home", addressName "Main 5", localityName "Centro" gives "Home.
        // Main 5, Centro". A null addressName is written as the text "null", so check hasAddress
        // first.
        return (description != null ? description + ". " : "") +
                addressName +
                (localityName != null ? ", " + localityName : "");
    }

    @JsonIgnore
    public boolean hasAddress() {
        // An empty name counts as no address, just as null does.
        return addressName != null && addressName.length() > 0;
    }

    @Override
    public String toString() {
        return "Address {" +
                "geolocation=" + geolocation +
                ", quadkey='" + quadkey + '\'' +
                ", icon='" + icon + '\'' +
                ", description='" + description + '\'' +
                ", addressName='" + addressName + '\'' +
                ", localityName='" + localityName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", referencePoint='" + referencePoint + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Address address = (Address) o;
        // True when both quadkeys are null or equal; coordinates and names play no part. Because
        // getClass is compared, a subclass instance never equals a plain Address.
        return !(quadkey != null ? !quadkey.equals(address.quadkey) : address.quadkey != null);
    }

    @Override
    public int hashCode() {
        // Uses the quadkey alone to match equals; a null quadkey hashes to 0.
        int result = quadkey != null ? quadkey.hashCode() : 0;
        result = 31 * result;
        return result;
    }

    public static class Builder {

        protected Geolocation geolocation;
        protected String quadkey;
        protected String icon;
        protected String description;
        protected String addressName;
        protected String localityName;
        protected String countryCode;
        protected String provinceName;
        protected String cityName;
        protected String referencePoint;

        public Builder() {}

        /**
         * Copies references, so the new builder holds the same Geolocation object as the source
         * address.
         */
        public Builder(Address address) {
            this.geolocation = address.geolocation;
            this.quadkey = address.quadkey;
            this.icon = address.icon;
            this.description = address.description;
            this.addressName = address.addressName;
            this.localityName = address.localityName;
            this.countryCode = address.countryCode;
            this.provinceName = address.provinceName;
            this.cityName = address.cityName;
            this.referencePoint = address.referencePoint;
        }

        public Builder setGeolocation(Geolocation geolocation) {
            this.geolocation = geolocation;
            return this;
        }

        public Builder setLatitude(double latitude) {
            // Creates a Geolocation only when none is held. Otherwise it changes the existing
            // object, which after the copying constructor belongs to the source address as well.
            if (this.geolocation == null) {
                this.geolocation = new Geolocation();
            }
            this.geolocation.latitude = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            // Same as setLatitude: creates on demand or changes the shared object.
            if (this.geolocation == null) {
                this.geolocation = new Geolocation();
            }
            this.geolocation.longitude = longitude;
            return this;
        }

        public Builder setQuadkey(String quadkey) {
            this.quadkey = quadkey;
            return this;
        }

        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setAddressName(String addressName) {
            this.addressName = addressName;
            return this;
        }

        public Builder setLocalityName(String localityName) {
            this.localityName = localityName;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setProvinceName(String provinceName) {
            this.provinceName = provinceName;
            return this;
        }

        public Builder setCityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        public Builder setReferencePoint(String referencePoint) {
            this.referencePoint = referencePoint;
            return this;
        }

        public Address build() {
            // Passes the builder's Geolocation reference on, so the built address and the builder
            // share it.
            return new Address(
                    geolocation,
                    quadkey,
                    icon,
                    description,
                    addressName,
                    localityName,
                    countryCode,
                    provinceName,
                    cityName,
                    referencePoint
            );
        }
    }

}
