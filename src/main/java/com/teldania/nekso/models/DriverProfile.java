/*
 * Driver variant of the user profile that adds car and controller information to the fields it
 * inherits. Instances come either from the public no-arg constructor plus setters or from Builder,
 * whose build passes the values to the private constructor and then applies social info and
 * settings by setter. isComplete adds driver-only requirements to the inherited completeness
 * check, and toDriverInfo hands the profile and its car and controller data to DriverInfo.Builder.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

public final class DriverProfile extends UserProfile {

    /**
     * Same value as the other model classes here; changing it makes previously Java-serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 8774;

    /**
     * Taxi controller number
     */
    private ControllerInfo controllerInfo;

    /**
     * Driver car information
     */
    private CarInfo carInfo;

    /**
     * Kept for frameworks such as Jackson that create the object empty and then fill it through
     * setters.
     */
    public DriverProfile() {

    }

    /**
     * Only Builder.build calls this. The super constructor takes no document type or
     * identification, so both are assigned to the inherited fields afterwards.
     */
    private DriverProfile(String id, String firstName, String lastName, String email, String phone, CountryInfo country, DocumentType documentType,
                          String identification, String picture, RatingInfo ratingInfo, UserStatus status, ControllerInfo controllerInfo,
                          CarInfo carInfo, boolean pendingUpdate, int verified, boolean editable, boolean hasPaymentInfo, String referralCode,
                          boolean redeemed) {

        super(id, firstName, lastName, email, phone, country, picture, ratingInfo, status, pendingUpdate, verified, editable,
                hasPaymentInfo, referralCode, redeemed);

        this.documentType = documentType;
        this.identification = identification;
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

    @Override
    @JsonIgnore
    public boolean isComplete() {
        // Adds four conditions to the base check: document type, identification, car info and the
        // car's picture must all be set. A null carInfo short-circuits before getPicture is
        // called, and @JsonIgnore keeps the result out of JSON.
        return documentType != null && identification != null && carInfo != null && carInfo.getPicture() != null && super.isComplete();
    }

    @JsonIgnore
    public DriverInfo toDriverInfo() {
        // Seeds DriverInfo.Builder with this profile, then sets car and controller info explicitly
        // from this profile's fields.
        return new DriverInfo.Builder(this).setCarInfo(getCarInfo()).setControllerInfo(getControllerInfo()).build();
    }

    @Override
    public String toString() {
        return "DriverProfile {" +
                "id='" + id + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", country=" + country +
                ", documentType=" + documentType +
                ", identification='" + identification + '\'' +
                ", picture='" + picture + '\'' +
                ", ratingInfo=" + ratingInfo +
                ", status=" + status +
                ", socialInfo=" + socialInfo +
                ", pendingUpdate=" + pendingUpdate +
                ", verified=" + verified +
                ", editable=" + editable +
                ", settings=" + settings +
                ", hasPaymentInfo=" + hasPaymentInfo +
                ", referralCode='" + referralCode + '\'' +
                ", redeemed=" + redeemed +
                ", controllerInfo=" + controllerInfo +
                ", carInfo=" + carInfo +
                '}';
    }

    /**
     * {@code DriverProfile} builder
     *
     */
    public static final class Builder extends UserProfile.Builder {

        private CarInfo carInfo;
        private ControllerInfo controllerInfo;

        public Builder() {

        }

        /**
         * Copies the shared profile fields, including social info and settings. Car and controller
         * info are not read from the source and stay null until their setters are called.
         */
        public Builder(UserProfile userProfile) {
            this.id = userProfile.id;
            this.firstName = userProfile.firstName;
            this.lastName = userProfile.lastName;
            this.email = userProfile.email;
            this.phone = userProfile.phone;
            this.country = userProfile.country;
            this.documentType = userProfile.documentType;
            this.identification = userProfile.identification;
            this.picture = userProfile.picture;
            this.ratingInfo = userProfile.ratingInfo;
            this.status = userProfile.status;
            this.socialInfo = userProfile.socialInfo;
            this.pendingUpdate = userProfile.pendingUpdate;
            this.verified = userProfile.verified;
            this.editable = userProfile.editable;
            this.hasPaymentInfo = userProfile.hasPaymentInfo;
            this.settings = userProfile.settings;
            this.referralCode = userProfile.referralCode;
            this.redeemed = userProfile.redeemed;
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
         * Writes into the CarInfo already given to setCarInfo, changing the same object the caller
         * passed in. Called before setCarInfo it does nothing, so set the car first and the alias
         * after.
         */
        public Builder setAlias(String alias) {
            if (carInfo != null)
                carInfo.setAlias(alias);

            return this;
        }

        /**
         * Same rule as setAlias: it needs setCarInfo first and otherwise has no effect.
         */
        public Builder setRoyal(boolean royal) {
            if (carInfo != null)
                carInfo.setRoyal(royal);

            return this;
        }

        @Override
        public DriverProfile build() {
            // Social info and settings are not constructor parameters, so they are applied by
            // setter after construction.
            final DriverProfile driverProfile = new DriverProfile(id, firstName, lastName, email, phone, country, documentType, identification,
                    picture, ratingInfo, status, controllerInfo, carInfo, pendingUpdate, verified, editable, hasPaymentInfo, referralCode, redeemed);

            driverProfile.setSocialInfo(socialInfo);
            driverProfile.setSettings(settings);

            return driverProfile;
        }
    }
}
