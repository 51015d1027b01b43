/*
 * Represents a corporate actor that adds no fields of its own to ActorInfo: the constructor passes
 * id, name, phone, picture and rating straight up, and toString prints those five.
 */
package com.teldania.nekso.models;

public final class CorporateInfo
        extends ActorInfo {
    private static final long serialVersionUID = 8774L;

    public CorporateInfo() {
    }

    public CorporateInfo(String id,
                         String name,
                         String phone,
                         String picture,
                         RatingInfo ratingInfo) {
        super(id, name, phone, picture, ratingInfo);
    }

    /**
     * Puts the class name first, so a log line tells this apart from other ActorInfo subclasses.
     */
    @Override
    public String toString() {
        return "CorporateInfo {" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", picture='" + picture + '\'' +
                ", ratingInfo=" + ratingInfo +
                '}';
    }

    /**
     * Chained setters collect the five shared values, and build hands them to the full
     * constructor. Any value left unset arrives as null, and build does not check that an id was
     * given.
     */
    public static final class Builder {
        private String id;
        private String name;
        private String phone;
        private String picture;
        private RatingInfo ratingInfo;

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

        public CorporateInfo build() {
            return new CorporateInfo(id, name, phone, picture, ratingInfo);
        }
    }
}
