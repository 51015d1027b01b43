/*
 * Carries client settings read from JSON: map tile zoom, matching distances and a set of timings,
 * with a royal variant kept for the zoom and the distances, plus the list of offered service
 * types. Jackson fills the private fields directly, under the renamed keys given by @JsonProperty.
 * Callers read the values through getters, and getServiceType derives one summary type from the
 * list.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonAutoDetect(
        fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Config implements Serializable {
    private static final long serialVersionUID = 8774L;
    private int tileZoom;
    private int royalTileZoom;
    @JsonProperty("etaSpeed")
    private double etaFactor;
    @JsonProperty("counterpartTimeNoShow")
    private long counterpartNoShowTime;
    @JsonProperty("maximumDistanceFromPickup")
    private long maximumPickupDistance;
    private long minimumRideDistance;
    private long maximumRideDistance;
    private long matchSearchingTime;
    private long matchSelectionTime;
    private long driversShowedTime;
    /**
     * Both arrays start empty, so when the JSON lacks the key, getMatchingDistances returns a
     * zero-length array rather than null.
     */
    private int[] matchingDistances = new int[0];
    private int[] royalMatchingDistances = new int[0];
    @JsonProperty("busyMode")
    private long busyModeTime;
    @JsonProperty("keepAvailable")
    private long keepAvailableTime;

    @JsonProperty("rideTypes")
    private List<ServiceType> serviceTypes;

    public Config() {
    }

    /**
     * Sets only busyModeTime: every other number stays 0, serviceTypes stays null and the arrays
     * stay empty.
     */
    public Config(long busyModeTime) {
        this.busyModeTime = busyModeTime;
    }

    @JsonIgnore
    public int getTileZoom(boolean royal) {
        return royal ? royalTileZoom : tileZoom;
    }

    @JsonIgnore
    public int[] getMatchingDistances(boolean royal) {
        return royal ? royalMatchingDistances : matchingDistances;
    }

    public long getCounterpartNoShowTime() {
        return counterpartNoShowTime;
    }

    public long getMinimumRideDistance() {
        return minimumRideDistance;
    }

    public long getMaximumRideDistance() {
        return maximumRideDistance;
    }

    public long getMaximumPickupDistance() {
        return maximumPickupDistance;
    }

    public long getMatchSelectionTime() {
        return matchSelectionTime;
    }

    public long getMatchSearchingTime() {
        return matchSearchingTime;
    }

    public long getDriversShowedTime() {
        return driversShowedTime;
    }

    public double getEtaFactor() {
        return etaFactor;
    }

    public long getBusyModeTime() {
        return busyModeTime;
    }

    public void setBusyModeTime(long busyModeTime) {
        this.busyModeTime = busyModeTime;
    }

    public long getKeepAvailableTime() {
        return keepAvailableTime;
    }

    public List<ServiceType> getServiceTypes() {
        return serviceTypes;
    }

    public void setServiceTypes(List<ServiceType> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

    /**
     * Reduces the list to one type: ROYAL and STANDARD together give DUAL, ROYAL alone gives
     * ROYAL, and anything else, an empty list included, gives STANDARD. serviceTypes must be set
     * first, since a null list throws NullPointerException.
     */
    @JsonIgnore
    public ServiceType getServiceType() {
        return serviceTypes.contains(ServiceType.ROYAL) && serviceTypes.contains(ServiceType.STANDARD)
                ? ServiceType.DUAL
                : serviceTypes.contains(ServiceType.ROYAL)
                ? ServiceType.ROYAL
                : ServiceType.STANDARD;
    }
}
