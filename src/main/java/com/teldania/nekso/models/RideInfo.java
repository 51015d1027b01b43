/*
 * Holds the full state of one ride as a mutable, serializable bean that Jackson can read and
 * write. The state covers the pickup and dropoff addresses, price, passenger and driver details
 * with their locations, a status, timing and distance counters, ratings, payment data and a
 * confirmation code. Instances come from the no-argument constructor plus setters, from the
 * all-arguments constructor, or from the nested Builder, whose build() feeds that constructor by
 * position. Identity is the id alone: equals and hashCode ignore every other field, so two
 * snapshots of the same ride with different statuses compare equal and collapse into one entry in
 * hash-based collections.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Unknown JSON properties are skipped instead of failing deserialization. NON_NULL leaves null
 * object fields out of the output, but the primitive long and boolean fields are always written,
 * as 0 or false when never set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public final class RideInfo implements Serializable {

    /**
     * Fixed version ID for java.io serialization; changing it makes previously serialized RideInfo
     * bytes fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8774L;

    /**
     * Jackson writes and reads these constants by name by default, so renaming one changes the
     * JSON form that stored or exchanged rides use.
     */
    public enum Status {
        REQUESTED,
        NO_RESPONSE,
        CLOSED,
        REJECTED,
        DRIVER_ONGOING,
        CANCELLED,
        DRIVER_ARRIVED,
        PICKUP_CONFIRMED,
        DROPOFF_CONFIRMED,
        PAID,
        COMPLETED;

        private static final long serialVersionUID = 8774L;
    }

    private String id;
    private Address pickup;
    private Address dropoff;
    private PriceInfo priceInfo;
    private PassengerInfo passengerInfo;
    private Geolocation passengerLocation;
    private DriverInfo driverInfo;
    private Geolocation driverLocation;
    private Status status;
    /**
     * The long counters start at 0 and the booleans at false until set; nothing in this class
     * checks their range or relates one counter to another.
     */
    private long created;
    private long eta;
    private long elapsedTime;
    /**
     * Filled from the constructor parameter named realTravelTime, and through setTraveledTime or
     * the Builder's setTraveledTime.
     */
    private long traveledTime;
    private long traveledDistance;
    private RatingInfo driverRating;
    private RatingInfo passengerRating;
    private boolean royal;
    private boolean preferred;
    private PaymentInfo paymentInfo;
    private boolean paymentDone;
    private String confirmationCode;

    public RideInfo() {
    }

    /**
     * The parameter order differs from the field order: realTravelTime, traveledDistance and both
     * ratings come right after created, and eta and elapsedTime follow the ratings. Several long
     * parameters sit next to each other (created, realTravelTime, traveledDistance, then eta,
     * elapsedTime), so swapping two of them still compiles; positional callers must follow this
     * order exactly. No argument is validated, and each reference is stored as given.
     */
    public RideInfo(final String id,
                    final Address pickup,
                    final Address dropoff,
                    final PriceInfo priceInfo,
                    final PassengerInfo passengerInfo,
                    final Geolocation passengerLocation,
                    final DriverInfo driverInfo,
                    final Geolocation driverLocation,
                    final Status status,
                    final long created,
                    final long realTravelTime,
                    final long traveledDistance,
                    final RatingInfo driverRating,
                    final RatingInfo passengerRating,
                    final long eta,
                    final long elapsedTime,
                    final boolean royal,
                    final boolean preferred,
                    final PaymentInfo paymentInfo,
                    final boolean paymentDone,
                    final String confirmationCode) {
        this.id = id;
        this.pickup = pickup;
        this.dropoff = dropoff;
        this.priceInfo = priceInfo;
        this.passengerInfo = passengerInfo;
        this.passengerLocation = passengerLocation;
        this.driverInfo = driverInfo;
        this.driverLocation = driverLocation;
        this.status = status;
        this.created = created;
        this.eta = eta;
        this.elapsedTime = elapsedTime;
        // The one place where a parameter name differs from its field: realTravelTime becomes
        // traveledTime.
        this.traveledTime = realTravelTime;
        this.traveledDistance = traveledDistance;
        this.driverRating = driverRating;
        this.passengerRating = passengerRating;
        this.royal = royal;
        this.preferred = preferred;
        this.paymentInfo = paymentInfo;
        this.paymentDone = paymentDone;
        this.confirmationCode = confirmationCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Address getPickup() {
        return pickup;
    }

    public void setPickup(Address pickup) {
        this.pickup = pickup;
    }

    public Address getDropoff() {
        return dropoff;
    }

    public void setDropoff(Address dropoff) {
        this.dropoff = dropoff;
    }

    public PassengerInfo getPassengerInfo() {
        return passengerInfo;
    }

    public void setPassengerInfo(PassengerInfo passengerInfo) {
        this.passengerInfo = passengerInfo;
    }

    public Geolocation getPassengerLocation() {
        return passengerLocation;
    }

    public void setPassengerLocation(Geolocation passengerLocation) {
        this.passengerLocation = passengerLocation;
    }

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
    }

    public Geolocation getDriverLocation() {
        return driverLocation;
    }

    public void setDriverLocation(Geolocation driverLocation) {
        this.driverLocation = driverLocation;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Kept out of JSON mapping. The check compares by reference, which is exact for enum
     * constants; when no status is set it returns true only for a null argument.
     */
    @JsonIgnore
    public boolean isStatus(Status status){
        return this.status == status;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getEta() {
        return eta;
    }

    public void setEta(long eta) {
        this.eta = eta;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public RatingInfo getDriverRating() {
        return driverRating;
    }

    public void setDriverRating(RatingInfo driverRating) {
        this.driverRating = driverRating;
    }

    public RatingInfo getPassengerRating() {
        return passengerRating;
    }

    public void setPassengerRating(RatingInfo passengerRating) {
        this.passengerRating = passengerRating;
    }

    public boolean isRoyal() {
        return royal;
    }

    public void setRoyal(boolean royal) {
        this.royal = royal;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public long getTraveledTime() {
        return traveledTime;
    }

    public void setTraveledTime(long traveledTime) {
        this.traveledTime = traveledTime;
    }

    public long getTraveledDistance() {
        return traveledDistance;
    }

    public void setTraveledDistance(long traveledDistance) {
        this.traveledDistance = traveledDistance;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    /**
     * Stored independently of status; nothing in this class ties paymentDone to the PAID constant
     * or the reverse.
     */
    public boolean isPaymentDone() {
        return paymentDone;
    }

    public void setPaymentDone(boolean paymentDone) {
        this.paymentDone = paymentDone;
    }

    public String getConfirmationCode() {
        return confirmationCode;
    }

    public void setConfirmationCode(String confirmationCode) {
        this.confirmationCode = confirmationCode;
    }

    /**
     * Equal when o is this same object, or another RideInfo whose id equals this one's, or when
     * both ids are null; all other fields are ignored. Example: two rides with id "a", one
     * REQUESTED and one PAID, are equal; a null id never equals a non-null one.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                RideInfo that = ( RideInfo ) o;
                if (id != null) {
                    result = id.equals(that.id);
                } else if (that.id != null) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Built from id alone so that equal rides share a hash: a null id gives 0, otherwise the
        // id's hash times 31, wrapping on int overflow.
        final int result = id != null ? id.hashCode() : 0;
        return 31 * result;
    }

    @Override
    public String toString() {
        // Lists every field except paymentInfo; nested objects print through their own toString.
        return "RideInfo{" +
                "id='" + id + '\'' +
                ", pickup=" + pickup +
                ", dropoff=" + dropoff +
                ", passengerInfo=" + passengerInfo +
                ", passengerLocation=" + passengerLocation +
                ", driverInfo=" + driverInfo +
                ", driverLocation=" + driverLocation +
                ", driverRating=" + driverRating +
                ", passengerRating=" + passengerRating +
                ", traveledTime=" + traveledTime +
                ", traveledDistance=" + traveledDistance +
                ", royal=" + royal +
                ", preferred=" + preferred +
                ", created=" + created +
                ", eta=" + eta +
                ", elapsedTime=" + elapsedTime +
                ", priceInfo=" + priceInfo +
                ", status=" + status +
                ", paymentDone=" + paymentDone +
                ", confirmationCode=" + confirmationCode +
                '}';
    }

    /**
     * Reusable builder: each setter returns this for chaining, unset fields stay null, 0 or false,
     * and every build() call makes a new RideInfo that shares the builder's current object
     * references.
     */
    public static final class Builder {
        private String id;
        private Address pickup;
        private Address dropoff;
        private PriceInfo priceInfo;
        private long created;
        private long eta;
        private long elapsedTime;
        private RatingInfo driverRating;
        private RatingInfo passengerRating;
        private long traveledTime;
        private long traveledDistance;
        private boolean royal;
        private boolean preferred;
        private Status status;
        private PassengerInfo passengerInfo;
        private Geolocation passengerLocation;
        private DriverInfo driverInfo;
        private Geolocation driverLocation;
        private PaymentInfo paymentInfo;
        private boolean paymentDone;
        private String confirmationCode;

        public Builder setId(String id) {
            this.id = id;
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

        public Builder setPriceInfo(PriceInfo priceInfo) {
            this.priceInfo = priceInfo;
            return this;
        }

        public Builder setPassengerInfo(PassengerInfo passengerInfo) {
            this.passengerInfo = passengerInfo;
            return this;
        }

        public Builder setPassengerLocation(Geolocation passengerLocation) {
            this.passengerLocation = passengerLocation;
            return this;
        }

        public Builder setDriverInfo(DriverInfo driverInfo) {
            this.driverInfo = driverInfo;
            return this;
        }

        public Builder setDriverLocation(Geolocation driverLocation) {
            this.driverLocation = driverLocation;
            return this;
        }

        public Builder setStatus(Status status) {
            this.status = status;
            return this;
        }

        public Builder setCreated(long created) {
            this.created = created;
            return this;
        }

        public Builder setEta(long eta) {
            this.eta = eta;
            return this;
        }

        public Builder setElapsedTime(long elapsedTime) {
            this.elapsedTime = elapsedTime;
            return this;
        }

        public Builder setDriverRating(RatingInfo driverRating) {
            this.driverRating = driverRating;
            return this;
        }

        public Builder setPassengerRating(RatingInfo passengerRating) {
            this.passengerRating = passengerRating;
            return this;
        }

        public Builder setTraveledTime(long traveledTime) {
            this.traveledTime = traveledTime;
            return this;
        }

        public Builder setTraveledDistance(long traveledDistance) {
            this.traveledDistance = traveledDistance;
            return this;
        }

        public Builder setRoyal(boolean royal) {
            this.royal = royal;
            return this;
        }

        public Builder setPreferred(boolean preferred) {
            this.preferred = preferred;
            return this;
        }

        public Builder setPaymentInfo(PaymentInfo paymentInfo) {
            this.paymentInfo = paymentInfo;
            return this;
        }

        public Builder setPaymentDone(boolean paymentDone) {
            this.paymentDone = paymentDone;
            return this;
        }

        public Builder setConfirmationCode(String confirmationCode) {
            this.confirmationCode = confirmationCode;
            return this;
        }

        public RideInfo build() {
            // Arguments follow the constructor's order, not the field order: traveledTime fills
            // realTravelTime, and eta and elapsedTime come after the two ratings.
            return new RideInfo(id, pickup, dropoff, priceInfo, passengerInfo, passengerLocation, driverInfo, driverLocation, status, created, traveledTime, traveledDistance, driverRating, passengerRating, eta, elapsedTime, royal, preferred, paymentInfo, paymentDone, confirmationCode);
        }

    }
}
