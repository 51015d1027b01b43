/*
 * Carries the positions, timestamps, addresses and distances of a ride, which Ride.to() reads when
 * building RideInfo. Ride.status() also reads realPickupTime, autoPickup and driverArrivalTime to
 * decide the displayed stage. Jackson fills it from JSON and omits null or empty values when
 * writing. Builder assembles one from SDK Geolocation values, converting each through Point.from.
 */
package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.Geolocation;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Basic class for translation object RideExtraInfo from rest APIs for NeksoSDK entity's
 *
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class RideExtraInfo implements Serializable {

    private static final long serialVersionUID = 8774L;

    /**
     * passengerPosition and driverPosition become the passenger and driver locations in RideInfo.
     * When absent they are replaced by Geolocation(0, 0).
     */
    private Point passengerPosition;

    private Point driverPosition;

    /**
     * passengerPickup and passengerDestination gate whether Ride.to() builds a pickup and a
     * dropoff Address at all.
     */
    private Point passengerPickup;

    private Point passengerDestination;

    /**
     * Passed to RideInfo as the ETA.
     */
    private long estimatedPickupTime;

    private long estimatedRideTime;

    /**
     * A value above 0 moves a DRIVER_ONGOING ride to PICKUP_CONFIRMED in Ride.status().
     */
    private long realPickupTime;

    private long realRideTime;

    /**
     * A value above 0 moves a DRIVER_ONGOING ride to DRIVER_ARRIVED, but only when realPickupTime
     * and autoPickup have not already matched.
     */
    private long driverArrivalTime;

    /**
     * Ride.to() strips periods from the pickup and destination addresses before using them. The
     * reference address is passed unchanged.
     */
    private String passengerPickupAddress;

    private String passengerDestinationAddress;

    private String passengerReferenceAddress;

    /**
     * realTravelTime and rideStretchDistance become the traveled time and distance in RideInfo.
     */
    private long realTravelTime;

    private long rideStretchDistance;

    /**
     * When true, Ride.status() treats a DRIVER_ONGOING ride as picked up even if realPickupTime is
     * 0.
     */
    private boolean autoPickup;

    /**
     * autoPickup and commonRides are not taken by the constructor or Builder, so they are set only
     * when Jackson reads them.
     */
    private int commonRides;

    public RideExtraInfo() {
    }

    /**
     * Copies every argument as given, and leaves autoPickup false and commonRides 0.
     */
    public RideExtraInfo(Point passengerPosition, Point driverPosition,
                         Point passengerPickup, Point passengerDestination,
                         long estimatedPickupTime, long estimatedRideTime,
                         long realPickupTime, long realRideTime,
                         long driverArrivalTime,
                         String passengerPickupAddress, String passengerDestinationAddress,
                         String passengerReferenceAddress,
                         long realTravelTime, long rideStretchDistance) {
        this.passengerPosition = passengerPosition;
        this.driverPosition = driverPosition;
        this.passengerPickup = passengerPickup;
        this.passengerDestination = passengerDestination;
        this.estimatedPickupTime = estimatedPickupTime;
        this.estimatedRideTime = estimatedRideTime;
        this.realPickupTime = realPickupTime;
        this.realRideTime = realRideTime;
        this.driverArrivalTime = driverArrivalTime;
        this.passengerPickupAddress = passengerPickupAddress;
        this.passengerDestinationAddress = passengerDestinationAddress;
        this.passengerReferenceAddress = passengerReferenceAddress;
        this.realTravelTime = realTravelTime;
        this.rideStretchDistance = rideStretchDistance;
    }

    public Point getPassengerPosition() {
        return passengerPosition;
    }

    public Point getDriverPosition() {
        return driverPosition;
    }

    public Point getPassengerPickup() {
        return passengerPickup;
    }

    public Point getPassengerDestination() {
        return passengerDestination;
    }

    public long getEstimatedPickupTime() {
        return estimatedPickupTime;
    }

    public long getRealPickupTime() {
        return realPickupTime;
    }

    public long getDriverArrivalTime() {
        return driverArrivalTime;
    }

    public String getPassengerPickupAddress() {
        return passengerPickupAddress;
    }

    public String getPassengerDestinationAddress() {
        return passengerDestinationAddress;
    }

    public String getPassengerReferenceAddress() {
        return passengerReferenceAddress;
    }

    public long getRealTravelTime() {
        return realTravelTime;
    }

    public long getRideStretchDistance() {
        return rideStretchDistance;
    }

    public boolean isAutoPickup() {
        return autoPickup;
    }

    public int getCommonRides() {
        return commonRides;
    }

    /**
     * Fields left unset stay null or 0 in the built object. A Ride built from it then shows
     * zero-location positions and no pickup or dropoff.
     */
    public static class Builder {
        private Point passengerPosition;
        private Point driverPosition;
        private Point passengerPickup;
        private Point passengerDestination;
        private long estimatedPickupTime;
        private long estimatedRideTime;
        private long realPickupTime;
        private long realRideTime;
        private long driverArrivalTime;
        private String passengerPickupAddress;
        private String passengerDestinationAddress;
        private String passengerReferenceAddress;
        private long realTravelTime;
        private long rideStretchDistance;

        /**
         * Each position setter converts the Geolocation with Point.from before storing it.
         */
        public Builder setPassengerPosition(Geolocation passengerLocation) {
            this.passengerPosition = Point.from(passengerLocation);
            return this;
        }

        public Builder setDriverPosition(Geolocation driverLocation) {
            this.driverPosition = Point.from(driverLocation);
            return this;
        }

        public Builder setPassengerPickup(Geolocation passengerPickup) {
            this.passengerPickup = Point.from(passengerPickup);
            return this;
        }

        public Builder setPassengerDestination(Geolocation passengerDestination) {
            this.passengerDestination = Point.from(passengerDestination);
            return this;
        }

        public Builder setEstimatedPickupTime(long estimatedPickupTime) {
            this.estimatedPickupTime = estimatedPickupTime;
            return this;
        }

        public Builder setEstimatedRideTime(long estimatedRideTime) {
            this.estimatedRideTime = estimatedRideTime;
            return this;
        }

        public Builder setRealPickupTime(long realPickupTime) {
            this.realPickupTime = realPickupTime;
            return this;
        }

        public Builder setRealRideTime(long realRideTime) {
            this.realRideTime = realRideTime;
            return this;
        }

        public Builder setDriverArrivalTime(long driverArrivalTime) {
            this.driverArrivalTime = driverArrivalTime;
            return this;
        }

        public Builder setPassengerDestinationAddress(String passengerDestinationAddress) {
            this.passengerDestinationAddress = passengerDestinationAddress;
            return this;
        }

        public Builder setPassengerPickupAddress(String passengerPickupAddress) {
            this.passengerPickupAddress = passengerPickupAddress;
            return this;
        }

        public Builder setPassengerReferenceAddress(String passengerReferenceAddress) {
            this.passengerReferenceAddress = passengerReferenceAddress;
            return this;
        }

        /**
         * setRealTravelTime and setRideStretchDistance return nothing, so they have to be called
         * as separate statements rather than in a setter chain.
         */
        public void setRealTravelTime(long realTravelTime) {
            this.realTravelTime = realTravelTime;
        }

        public void setRideStretchDistance(long rideStretchDistance) {
            this.rideStretchDistance = rideStretchDistance;
        }

        /**
         * Passes the collected values to the full constructor in its parameter order.
         */
        public RideExtraInfo build() {
            return new RideExtraInfo(passengerPosition, driverPosition,
                    passengerPickup, passengerDestination,
                    estimatedPickupTime, estimatedRideTime,
                    realPickupTime, realRideTime, driverArrivalTime,
                    passengerPickupAddress, passengerDestinationAddress,
                    passengerReferenceAddress,
                    realTravelTime, rideStretchDistance);
        }
    }
}
