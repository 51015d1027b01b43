/*
 * Adds an optional corporation to the fields shared by all actors, and defines equality by class
 * and id alone. Builder assembles the six values and can start from a UserProfile, leaving only
 * the corporation to add.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * The passenger as a ride sees it. corporateInfo is set only when the passenger rides for a
 * corporation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class PassengerInfo extends ActorInfo {
    private static final long serialVersionUID = 8774L;
    private CorporateInfo corporateInfo;

    public PassengerInfo() {
    }

    public PassengerInfo(String id,
                         String name,
                         String phone,
                         String picture,
                         RatingInfo ratingInfo,
                         CorporateInfo corporateInfo) {
        super(id, name, phone, picture, ratingInfo);
        this.corporateInfo = corporateInfo;
    }

    public CorporateInfo getCorporateInfo() {
        return corporateInfo;
    }

    public void setCorporateInfo(CorporateInfo corporateInfo) {
        this.corporateInfo = corporateInfo;
    }

    /**
     * True whenever a corporation is set.
     */
    @JsonIgnore
    public boolean isCorporate() {
        return corporateInfo != null;
    }

    /**
     * Equal only when the exact class and the id match; two null ids count as equal.
     */
    @Override
    public boolean equals(Object o) {
        // For example, two passengers with id "p1" but different names or phones are equal, while
        // one with id "p1" and one with a null id are not.
        return this == o || !(o == null || getClass() != o.getClass())
                && !(id != null ? !id.equals(((PassengerInfo) o).id)
                : ((PassengerInfo) o).id != null);
    }

    @Override
    public int hashCode() {
        // Uses only the id, matching equals; a null id hashes to 0.
        return (id != null ? id.hashCode() : 0) * 31;
    }

    @Override
    public String toString() {
        // Prints the corporation through its own toString, or null when the passenger has none.
        return "PassengerInfo {" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", picture='" + picture + '\'' +
                ", ratingInfo=" + ratingInfo +
                ", corporateInfo=" + corporateInfo +
                '}';
    }

    /**
     * Fields not set stay null, so build gives a passenger with null fields wherever nothing was
     * set.
     */
    public static final class Builder {
        private String id;
        private String name;
        private String phone;
        private String picture;
        private RatingInfo ratingInfo;
        private CorporateInfo corporateInfo;

        public Builder() {
        }

        /**
         * The profile's full name becomes name. corporateInfo stays null until it is set.
         */
        public Builder(UserProfile userProfile) {
            setId(userProfile.getId());
            setName(userProfile.getFullName());
            setPhone(userProfile.getPhone());
            setPicture(userProfile.getPicture());
            setRatingInfo(userProfile.getRatingInfo());
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setPicture(String picture) {
            this.picture = picture;
            return this;
        }

        public Builder setRatingInfo(RatingInfo ratingInfo) {
            this.ratingInfo = ratingInfo;
            return this;
        }

        /**
         * Setting a non-null corporation makes isCorporate true on the built passenger.
         */
        public Builder setCorporateInfo(CorporateInfo corporateInfo) {
            this.corporateInfo = corporateInfo;
            return this;
        }

        public PassengerInfo build() {
            // Each call creates a new passenger from the current values.
            return new PassengerInfo(id, name, phone, picture, ratingInfo, corporateInfo);
        }
    }
}
