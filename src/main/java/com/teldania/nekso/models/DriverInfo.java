/*
 * Describes a driver as an ActorInfo plus a controller and a car, a trusted flag, and alias and
 * royal values that live on the CarInfo rather than here. The alias and royal accessors forward to
 * carInfo, so they work only once a car is attached. The nested Builder can start empty, from a
 * UserProfile, from another DriverInfo, or from a profile with a controller and car. Equality and
 * hashing use the id alone.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class DriverInfo extends ActorInfo {
    private static final long serialVersionUID = 8774L;
    private ControllerInfo controllerInfo;
    private CarInfo carInfo;
    /**
     * Whether the driver is in the passenger's trusted network. Kept apart from the constructors
     * and the builder, so only setTrusted or JSON ("trusted") sets it.
     */
    private boolean trusted;

    public DriverInfo() {
    }

    /**
     * Creates a driver known only by id; name, phone, picture, rating, controller and car stay
     * null.
     */
    public DriverInfo(String id) {
        super(id, null, null, null, null);
    }

    public DriverInfo(String id,
                      String name,
                      String phone,
                      String picture,
                      RatingInfo ratingInfo,
                      ControllerInfo controllerInfo,
                      CarInfo carInfo) {
        super(id, name, phone, picture, ratingInfo);
        this.controllerInfo = controllerInfo;
        this.carInfo = carInfo;
    }

    public ControllerInfo getControllerInfo() {
        return controllerInfo;
    }

    public void setControllerInfo(ControllerInfo controllerInfo) {
        this.controllerInfo = controllerInfo;
    }

    public CarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    /**
     * Reads and writes go through carInfo: with no car, getAlias returns null and setAlias does
     * nothing, so an alias set before the car is lost. As public accessors, these make alias a
     * JSON key next to carInfo.
     */
    public String getAlias() {
        return carInfo != null ? carInfo.getAlias() : null;
    }

    public void setAlias(String alias) {
        if (carInfo != null) {
            carInfo.setAlias(alias);
        }
    }

    /**
     * Returns false both when the car is not royal and when there is no car; without a car,
     * setRoyal is dropped in the same way.
     */
    public boolean getRoyal() {
        return carInfo != null && carInfo.isRoyal();
    }

    public void setRoyal(boolean royal) {
        if (carInfo != null) {
            carInfo.setRoyal(royal);
        }
    }

    public boolean isTrusted() {
        return trusted;
    }

    public void setTrusted(boolean trusted) {
        this.trusted = trusted;
    }

    /**
     * Equal when both are DriverInfo with the same id, or both ids are null. Car, controller and
     * trusted are not compared, so a driver with id "d1" equals another "d1" even if only one is
     * trusted.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || !(o == null || getClass() != o.getClass())
                && !(id != null ? !id.equals(((DriverInfo) o).id) : ((DriverInfo) o).id != null);
    }

    @Override
    public int hashCode() {
        return (id != null ? id.hashCode() : 0) * 31;
    }

    /**
     * alias and royal are read through getAlias and getRoyal, so they print null and false when
     * carInfo is null.
     */
    @Override
    public String toString() {
        return "DriverInfo {" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", picture='" + picture + '\'' +
                ", ratingInfo=" + ratingInfo +
                ", controllerInfo=" + controllerInfo +
                ", carInfo=" + carInfo +
                ", alias=" + getAlias() +
                ", royal=" + getRoyal() +
                '}';
    }

    public static final class Builder {
        private String id;
        private String name;
        private String phone;
        private String picture;
        private RatingInfo ratingInfo;
        private ControllerInfo controllerInfo;
        private CarInfo carInfo;

        public Builder() {
        }

        /**
         * Takes the id, full name, phone, picture and rating from the profile; the controller and
         * car stay null until set.
         */
        public Builder(UserProfile userProfile) {
            setId(userProfile.getId());
            setName(userProfile.getFullName());
            setPhone(userProfile.getPhone());
            setPicture(userProfile.getPicture());
            setRatingInfo(userProfile.getRatingInfo());
        }

        /**
         * Copies every field but trusted, so the built copy has trusted false. The CarInfo and
         * ControllerInfo references are shared, not copied, so setAlias or setRoyal on this
         * builder also change the source driver's car.
         */
        public Builder(DriverInfo driverInfo) {
            setId(driverInfo.id);
            setName(driverInfo.name);
            setPhone(driverInfo.phone);
            setPicture(driverInfo.picture);
            setRatingInfo(driverInfo.ratingInfo);
            setCarInfo(driverInfo.carInfo);
            setControllerInfo(driverInfo.controllerInfo);
        }

        public Builder(UserProfile userProfile, ControllerInfo controllerInfo, CarInfo carInfo) {
            setId(userProfile.getId());
            setName(userProfile.getFullName());
            setPhone(userProfile.getPhone());
            setPicture(userProfile.getPicture());
            setRatingInfo(userProfile.getRatingInfo());
            setControllerInfo(controllerInfo);
            setCarInfo(carInfo);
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

        public Builder setControllerInfo(ControllerInfo controllerInfo) {
            this.controllerInfo = controllerInfo;
            return this;
        }

        public Builder setCarInfo(CarInfo carInfo) {
            this.carInfo = carInfo;
            return this;
        }

        /**
         * Changes the CarInfo already given to setCarInfo, so call setCarInfo first; otherwise the
         * alias is dropped.
         */
        public Builder setAlias(String alias) {
            if (carInfo != null) {
                carInfo.setAlias(alias);
            }
            return this;
        }

        public Builder setRoyal(boolean royal) {
            if (carInfo != null) {
                carInfo.setRoyal(royal);
            }
            return this;
        }

        public DriverInfo build() {
            return new DriverInfo(id, name, phone, picture, ratingInfo, controllerInfo, carInfo);
        }
    }
}
