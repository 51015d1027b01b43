/*
 * Ride is the serializable REST form of a ride, which Jackson reads and writes through its fields,
 * and to() converts it into the SDK's RideInfo. On write, NON_DEFAULT drops default-valued fields,
 * and controller, driver and passenger are written through IdSerializer. to() flattens the nested
 * RideExtraInfo, PricingInfo and participant objects. It reports a status derived by status() from
 * the flow status, the participants' status strings, payment and pricing. Builder assembles an
 * outgoing ride with createdDate 0 and a service type chosen from a boolean.
 */
package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.CorporateInfo;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Model;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.PaymentInfo;
import com.teldania.nekso.models.PaymentStatus;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.models.RideInfo;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * Basic class for translation object Ride from rest APIs for NeksoSDK entity's
 *
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class Ride implements Serializable, Model, Convertible<RideInfo> {

    /**
     * status() compares this value case-insensitively against driverStatus and passengerStatus.
     */
    public static final String RATING = "RATING";

    private static final long serialVersionUID = 8774L;

    private String id;

    private long requestExpiration;

    private long responseExpiration;

    /**
     * Stays AUTO_CANCELLED when the JSON carries no cancellationReason.
     */
    private CancellationReason cancellationReason = CancellationReason.AUTO_CANCELLED;

    private String confirmationCode;

    @JsonSerialize(using = IdSerializer.class)
    private Controller controller;

    @JsonSerialize(using = IdSerializer.class)
    private Driver driver;

    @JsonSerialize(using = IdSerializer.class)
    private Passenger passenger;

    /**
     * Only the corporation's id is kept, under the JSON key "corporationId".
     */
    @JsonProperty("corporationId")
    private String corporate;

    /**
     * Holds the raw server "flowStatus". to() reports the value derived by status() instead of
     * this one.
     */
    @JsonProperty("flowStatus")
    private RideInfo.Status status;

    /**
     * A value of 0 means unset, and to() then substitutes the current time. Builder always passes
     * 0.
     */
    private long createdDate;

    private String driverStatus;

    private String passengerStatus;

    private RideParams rideParams;

    private RideExtraInfo rideInfo;

    private PricingInfo pricingInfo;

    private long elapsedTime;

    private RatingInfo driverRate;

    private RatingInfo passengerRate;

    private PaymentInfo paymentInfo;

    private com.teldania.nekso.models.ServiceType type;

    private SourceType source;

    public Ride() {
    }

    /**
     * This constructor leaves requestExpiration, responseExpiration, confirmationCode,
     * driverStatus, passengerStatus, rideParams and source at their defaults. Those fields are
     * filled only when Jackson reads a ride.
     */
    public Ride(String id, Controller controller, Driver driver, Passenger passenger, String corporate, RideInfo.Status status, Long createdDate, RideExtraInfo rideInfo, PricingInfo pricingInfo, long elapsedTime, RatingInfo driverRate, RatingInfo passengerRate, PaymentInfo paymentInfo, com.teldania.nekso.models.ServiceType type) {
        this.id = id;
        this.controller = controller;
        this.driver = driver;
        this.passenger = passenger;
        this.corporate = corporate;
        this.status = status;
        this.createdDate = createdDate;
        this.rideInfo = rideInfo;
        this.pricingInfo = pricingInfo;
        this.elapsedTime = elapsedTime;
        this.driverRate = driverRate;
        this.passengerRate = passengerRate;
        this.paymentInfo = paymentInfo;
        this.type = type;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getRequestExpiration() {
        return requestExpiration;
    }

    public long getResponseExpiration() {
        return responseExpiration;
    }

    public RideParams getRideParams() {
        return rideParams;
    }

    public RideExtraInfo getRideInfo() {
        return rideInfo;
    }

    public PricingInfo getPricingInfo() {
        return pricingInfo;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public RatingInfo getDriverRate() {
        return driverRate;
    }

    public void setDriverRate(RatingInfo driverRate) {
        this.driverRate = driverRate;
    }

    public RatingInfo getPassengerRate() {
        return passengerRate;
    }

    public void setPassengerRate(RatingInfo passengerRate) {
        this.passengerRate = passengerRate;
    }

    public void setElapsedTime(long elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public RideInfo.Status getStatus() {
        return status;
    }

    public SourceType getSource() {
        return source;
    }

    public CancellationReason getCancellationReason() {
        return cancellationReason;
    }

    public String getConfirmationCode() {
        return confirmationCode;
    }

    /**
     * to() dereferences rideInfo unconditionally, so a ride must carry it before conversion.
     * Passenger, driver and pricing info are converted only through their own conversions, with
     * null participants giving null.
     */
    @Override
    @JsonIgnore
    public RideInfo to() {
        // Pickup and dropoff are built only when their points exist, and their address strings are
        // then needed. Periods are stripped from the address names; for example, "Av. Bolivar"
        // becomes "Av Bolivar". Missing positions become Geolocation(0, 0). Elapsed time is passed
        // only when the raw status is PICKUP_CONFIRMED, otherwise 0. The royal flag is true only
        // for ServiceType.ROYAL.
        return new RideInfo.Builder()
                .setId(id)
                .setPickup(rideInfo.getPassengerPickup() != null ?
                        new Address.Builder()
                                .setGeolocation(rideInfo.getPassengerPickup().toGeolocation())
                                .setAddressName(rideInfo.getPassengerPickupAddress().replace(".", ""))
                                .setReferencePoint(rideInfo.getPassengerReferenceAddress())
                                .build() : null)
                .setDropoff(rideInfo.getPassengerDestination() != null ?
                        new Address.Builder()
                        .setGeolocation(rideInfo.getPassengerDestination().toGeolocation())
                        .setAddressName(rideInfo.getPassengerDestinationAddress().replace(".", ""))
                        .build() : null)
                .setPassengerInfo(passenger != null ? passenger.to() : null)
                .setPassengerLocation(rideInfo.getPassengerPosition() != null ? rideInfo.getPassengerPosition().toGeolocation() : new Geolocation(0, 0))
                .setDriverInfo(driver != null ? driver.to() : null)
                .setDriverLocation(rideInfo.getDriverPosition() != null ? rideInfo.getDriverPosition().toGeolocation() : new Geolocation(0, 0))
                .setCreated(createdDate != 0 ? createdDate : System.currentTimeMillis())
                .setPriceInfo(PricingInfo.to(pricingInfo))
                .setElapsedTime(RideInfo.Status.PICKUP_CONFIRMED == status ? elapsedTime : 0)
                .setTraveledTime(rideInfo.getRealTravelTime())
                .setTraveledDistance(rideInfo.getRideStretchDistance())
                .setStatus(status())
                .setDriverRating(driverRate)
                .setPassengerRating(passengerRate)
                .setEta(rideInfo.getEstimatedPickupTime())
                .setPaymentInfo(paymentInfo)
                .setRoyal(type == com.teldania.nekso.models.ServiceType.ROYAL)
                .setConfirmationCode(confirmationCode)
                .build();
    }

    /**
     * The raw status is refined unless it is COMPLETED with neither participant in RATING; in that
     * case COMPLETED is returned. Otherwise the checks run in this order: a completed payment
     * gives PAID, and a submitted price gives DROPOFF_CONFIRMED. DRIVER_ONGOING with
     * realPickupTime > 0 or autoPickup gives PICKUP_CONFIRMED. DRIVER_ONGOING with
     * driverArrivalTime > 0 gives DRIVER_ARRIVED. Anything else keeps the raw status. For example,
     * DRIVER_ONGOING with no payment, no submitted price, realPickupTime 0 and driverArrivalTime
     * 12000 gives DRIVER_ARRIVED.
     */
    @JsonIgnore
    private RideInfo.Status status() {
        return status != RideInfo.Status.COMPLETED || (RATING.equalsIgnoreCase(driverStatus) || RATING.equalsIgnoreCase(passengerStatus)) ?
                paymentInfo != null && paymentInfo.getStatus() == PaymentStatus.COMPLETED ?
                        RideInfo.Status.PAID
                    : pricingInfo != null && pricingInfo.priceSubmitted ?
                        RideInfo.Status.DROPOFF_CONFIRMED
                    : RideInfo.Status.DRIVER_ONGOING == status && (rideInfo.getRealPickupTime() > 0 || rideInfo.isAutoPickup()) ?
                        RideInfo.Status.PICKUP_CONFIRMED
                    : RideInfo.Status.DRIVER_ONGOING == status && rideInfo.getDriverArrivalTime() > 0 ?
                            RideInfo.Status.DRIVER_ARRIVED
                        : status
                : status;
    }

    /**
     * Read from the JSON "source" field and exposed only through getSource(); to() does not use
     * it.
     */
    public enum SourceType {
        STANDARD,
        QR,
        CORPORATE_GUESTS,
        CORPORATE_EMPLOYEES,
        DISPATCH;

        private static final long serialVersionUID = 8774L;
    }

    /**
     * The setters accept either the REST or the SDK form of each participant. An SDK driver or
     * passenger is replaced by a new object built from its id alone, and an SDK controller goes
     * through Controller.from.
     */
    public static class Builder {
        private String id;
        private Controller controller;
        private Driver driver;
        private Passenger passenger;
        private String corporate;
        private RideInfo.Status status;
        private RideExtraInfo rideInfo;
        private PricingInfo pricingInfo;
        private long elapsedTime;
        private RatingInfo driverRate;
        private RatingInfo passengerRate;
        private PaymentInfo paymentInfo;
        private boolean royal;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setController(Controller controller) {
            this.controller = controller;
            return this;
        }

        public Builder setController(ControllerInfo controller) {
            this.controller = controller != null ? Controller.from(controller) : null;
            return this;
        }

        public Builder setDriver(Driver driver) {
            this.driver = driver;
            return this;
        }

        public Builder setDriver(DriverInfo driver) {
            this.driver = driver != null ? new Driver(driver.getId()) : null;
            return this;
        }

        public Builder setPassenger(Passenger passenger) {
            this.passenger = passenger;
            return this;
        }

        public Builder setPassenger(PassengerInfo passenger) {
            this.passenger = new Passenger(passenger.getId());
            return this;
        }

        /**
         * A null corporate leaves any earlier value in place, while the other setters overwrite
         * their field.
         */
        public Builder setCorporate(CorporateInfo corporate) {
            if (corporate != null) {
                this.corporate = corporate.getId();
            }
            return this;
        }

        public Builder setStatus(RideInfo.Status status) {
            this.status = status;
            return this;
        }

        public Builder setRideInfo(RideExtraInfo rideInfo) {
            this.rideInfo = rideInfo;
            return this;
        }

        public Builder setPricingInfo(PricingInfo rate) {
            this.pricingInfo = rate;
            return this;
        }

        public Builder setElapsedTime(long elapsedTime) {
            this.elapsedTime = elapsedTime;
            return this;
        }

        public Builder setDriverRate(RatingInfo driverTripDetails) {
            this.driverRate = driverTripDetails;
            return this;
        }

        public Builder setPassengerRate(RatingInfo passengerTripDetails) {
            this.passengerRate = passengerTripDetails;
            return this;
        }

        public Builder setPaymentInfo(PaymentInfo paymentInfo) {
            this.paymentInfo = paymentInfo;
            return this;
        }

        public Builder setRoyal(boolean royal) {
            this.royal = royal;
            return  this;
        }

        /**
         * createdDate is fixed at 0, so to() on the result reports the current time. royal selects
         * ServiceType.ROYAL, and false selects STANDARD.
         */
        public Ride build() {
            return new Ride(id, controller, driver, passenger, corporate, status, 0L, rideInfo, pricingInfo, elapsedTime, driverRate, passengerRate, paymentInfo, royal ? com.teldania.nekso.models.ServiceType.ROYAL : com.teldania.nekso.models.ServiceType.STANDARD);
        }
    }

}
