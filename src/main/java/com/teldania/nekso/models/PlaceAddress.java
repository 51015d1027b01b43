/*
 * Address that also carries its own id, a favorite flag and a last-updated time. Identity is the
 * id alone: equals and hashCode ignore every address field, and toString leaves out the favorite
 * flag. Builder can start empty, from any Address or from another PlaceAddress, and build passes
 * the inherited address fields plus these three to the constructor.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class PlaceAddress extends Address {

    private static final long serialVersionUID = 8774;

    /**
     * Address's id
     */
    private String id;

    /**
     * Has no setter, so it is set only at construction, through the constructor or
     * Builder.setFavorite.
     */
    private boolean favorite;

    private long lastUpdated;

    public PlaceAddress(final Geolocation geolocation, final String quadkey, final String icon,
                        final String description, final String addressName, final String localityName,
                        final String countryCode, final String provinceName, final String cityName, final String referencePoint,
                        final String id, final long lastUpdated, boolean favorite) {

        super(geolocation, quadkey, icon, description, addressName, localityName,
                countryCode, provinceName, cityName, referencePoint);

        this.id = id;
        this.lastUpdated = lastUpdated;
        this.favorite = favorite;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public String toString() {
        return "PlaceAddress {" +
                "id='" + id + '\'' +
                ", " + super.toString() +
                ", lastUpdated=" + lastUpdated +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final PlaceAddress that = (PlaceAddress) o;

        // Two places with null ids are equal whatever their addresses, and hashCode, built from
        // the id alone, agrees.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result;
        return result;
    }

    public static final class Builder extends Address.Builder {

        private long lastUpdated;
        /**
         * Set by setId and passed to the constructor as the place's id.
         */
        private String placeId;
        private boolean favorite;

        public Builder() {

        }

        public Builder(PlaceAddress placeAddress) {
            // Copies the address fields through the Address constructor and then the favorite
            // flag. The id and lastUpdated are not copied, so they stay null and 0 unless setId
            // and setLastUpdated are called.
            this((Address)placeAddress);
            this.favorite = placeAddress.favorite;
        }

        public Builder(final Address address) {
            // Reads the protected Address fields directly, so a field added to Address needs its
            // own line here to carry over into the built place.
            this.geolocation = address.geolocation;
            this.quadkey = address.quadkey;
            this.icon = address.icon;
            this.description = address.description;
            this.addressName = address.addressName;
            this.localityName = address.localityName;
            this.countryCode = address.countryCode;
            this.provinceName = address.provinceName;
            this.cityName = address.cityName;
            this.referencePoint= address.referencePoint;
        }

        public Builder setId(String id) {
            placeId = id;
            return this;
        }

        public Builder setLastUpdated(long lastUpdated) {
            this.lastUpdated = lastUpdated;
            return this;
        }

        public Builder setFavorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        @Override
        public PlaceAddress build() {
            // The favorite flag defaults to false and lastUpdated to 0 when their setters are not
            // called.
            return new PlaceAddress(geolocation, quadkey, icon, description, addressName, localityName, countryCode, provinceName,
                    cityName, referencePoint, placeId, lastUpdated, favorite);
        }
    }
}
