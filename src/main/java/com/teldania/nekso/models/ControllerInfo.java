/*
 * Describes a controller account: the shared actor fields passed to ActorInfo, plus a master
 * phone, url, address, colour, verified flag and driver count, each of its own fields with a
 * setter. Of the added fields, only masterPhone reaches JSON. The nested Builder gathers all
 * eleven values and calls the full constructor, and equality and hashing rest on the id alone.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

public final class ControllerInfo
        extends ActorInfo {
    private static final long serialVersionUID = 8774L;

    private String masterPhone;
    @JsonIgnore
    private String url;
    @JsonIgnore
    private Address address;
    @JsonIgnore
    private String color;
    @JsonIgnore
    private boolean verified;
    @JsonIgnore
    private int numberOfDrivers;

    /**
     * Leaves each of its own fields null, false or 0 until the setters fill them.
     */
    public ControllerInfo() {
    }

    public ControllerInfo(String id,
                          String name,
                          String phone,
                          String picture,
                          RatingInfo ratingInfo,
                          String masterPhone,
                          String url,
                          Address address,
                          String color,
                          boolean verified,
                          int numberOfDrivers) {
        super(id, name, phone, picture, ratingInfo);
        this.masterPhone = masterPhone;
        this.url = url;
        this.address = address;
        this.color = color;
        this.verified = verified;
        this.numberOfDrivers = numberOfDrivers;
    }

    public String getMasterPhone() {
        return masterPhone;
    }

    public void setMasterPhone(String masterPhone) {
        this.masterPhone = masterPhone;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public int getNumberOfDrivers() {
        return numberOfDrivers;
    }

    public void setNumberOfDrivers(int numberOfDrivers) {
        this.numberOfDrivers = numberOfDrivers;
    }

    @Override
    public String toString() {
        return "ControllerInfo {" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", picture='" + picture + '\'' +
                ", ratingInfo=" + ratingInfo +
                ", masterPhone='" + masterPhone + '\'' +
                ", url='" + url + '\'' +
                ", address=" + address +
                ", color='" + color + '\'' +
                ", verified=" + verified +
                ", numberOfDrivers=" + numberOfDrivers +
                '}';
    }

    /**
     * Equal when both objects are ControllerInfo with the same id, or both ids are null; name,
     * phone and every other field are not compared. Example: two objects with id "c7" but
     * different numberOfDrivers are equal.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || !(o == null || getClass() != o.getClass())
                && !(id != null ? !id.equals(((ControllerInfo) o).id) : ((ControllerInfo) o).id != null);
    }

    /**
     * Hashes the id only, so objects that are equal by id hash the same; the factor 31 does not
     * change that rule, and a null id gives 0.
     */
    @Override
    public int hashCode() {
        return (id != null ? id.hashCode() : 0) * 31;
    }

    /**
     * Holds each value until build passes all eleven to the full constructor. Unset values arrive
     * as null, false or 0, and nothing is validated.
     */
    public static final class Builder {
        private String id;
        private String name;
        private String phone;
        private String picture;
        private RatingInfo ratingInfo;
        private String masterPhone;
        private String url;
        private Address address;
        private String color;
        private boolean verified;
        private int numberOfDrivers;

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

        public Builder setMasterPhone(String masterPhone) {
            this.masterPhone = masterPhone;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setAddress(Address address) {
            this.address = address;
            return this;
        }

        public Builder setColor(String color) {
            this.color = color;
            return this;
        }

        public Builder setVerified(boolean verified) {
            this.verified = verified;
            return this;
        }

        public Builder setNumberOfDrivers(int numberOfDrivers) {
            this.numberOfDrivers = numberOfDrivers;
            return this;
        }

        public ControllerInfo build() {
            return new ControllerInfo(id, name, phone, picture, ratingInfo, masterPhone, url, address,
                    color, verified, numberOfDrivers);
        }
    }
}
