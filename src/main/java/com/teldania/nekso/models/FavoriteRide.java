/*
 * Saved pickup and drop-off pair that tracks unsaved edits: setting the description, pickup or
 * dropoff raises hasChanged, while the id, lastUpdated, the constructors and Builder leave it
 * false. Identity is the id alone, so equals and hashCode ignore the addresses. Builder copies an
 * existing ride without its hasChanged flag, so a rebuilt ride starts unchanged.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class FavoriteRide implements Serializable {

    private static final long serialVersionUID = 8774;

    protected String id;

    /**
     * Optional: Describes the favorite ride
     */
    protected String description;

    /**
     * Ride's pickup address
     */
    private Address pickup;

    /**
     * Ride's drop off address
     */
    private Address dropoff;

    private long lastUpdated;
    /**
     * Raised only by setDescription, setPickup and setDropoff and lowered only through
     * setHasChanged. The isHasChanged and setHasChanged pair exposes it to JSON as hasChanged.
     */
    private boolean hasChanged;

    public FavoriteRide() {

    }

    public FavoriteRide(String id, String description, Address pickup, Address dropoff, long lastUpdated) {
        this.id = id;
        this.description = description;
        this.pickup = pickup;
        this.dropoff = dropoff;
        this.lastUpdated = lastUpdated;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        // Jackson fills the object through setters like this one, so deserializing JSON that
        // carries a description, pickup or dropoff can raise the flag too.
        hasChanged = true;
        this.description = description;
    }

    public Address getPickup() {
        return pickup;
    }

    public void setPickup(Address pickup) {
        hasChanged = true;
        this.pickup = pickup;
    }

    public Address getDropoff() {
        return dropoff;
    }

    public void setDropoff(Address dropoff) {
        hasChanged = true;
        this.dropoff = dropoff;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setHasChanged(boolean hasChanged) {
        this.hasChanged = hasChanged;
    }

    public boolean isHasChanged() {
        return hasChanged;
    }

    @JsonIgnore
    public boolean isValid() {
        // Pickup must exist and carry a reference point, while dropoff only needs to exist.
        // @JsonIgnore keeps a valid property out of JSON.
        return pickup != null && pickup.getReferencePoint() != null && dropoff != null;
    }

    @Override
    public int hashCode() {
        // Uses only the id, matching equals. A null id hashes to 0, and multiplying by 31 leaves
        // that 0 unchanged.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result;
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final FavoriteRide that = (FavoriteRide) o;

        // Two rides with null ids compare equal whatever their addresses.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public String toString() {
        return "FavoriteRide{" +
                "id='" + id + '\'' +
                ", description='" + description + '\'' +
                ", pickup=" + pickup +
                ", dropoff=" + dropoff +
                ", lastUpdated=" + lastUpdated +
                '}';
    }

    public static final class Builder {

        private String id;
        private String description;
        private Address pickup;
        private Address dropoff;
        private long lastUpdated;

        public Builder() {

        }

        /**
         * Copies every field except hasChanged, which the built ride always starts as false.
         */
        public Builder(FavoriteRide favorite) {
            this.id = favorite.id;
            this.description = favorite.description;
            this.pickup = favorite.pickup;
            this.dropoff = favorite.dropoff;
            this.lastUpdated = favorite.lastUpdated;
        }

        public Builder setId(String id) {
            this.id = id;
            return  this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setPickup(Address pickup) {
            this.pickup = pickup;
            return this;
        }

        public Builder setDropoff(Address dropoff) {
            this.dropoff = dropoff;
            return this;
        }

        public Builder setLastUpdated(long lastUpdated) {
            this.lastUpdated = lastUpdated;
            return this;
        }


        /**
         * Nothing is validated here; call isValid on the result when pickup and dropoff are
         * required.
         */
        public FavoriteRide build() {
            return new FavoriteRide(id, description, pickup, dropoff, lastUpdated);
        }
    }
}
