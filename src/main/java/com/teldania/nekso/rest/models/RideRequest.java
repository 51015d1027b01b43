/*
 * Holds a ride request as read from the REST JSON: the quoted pricing, the driver's ETA, the count
 * of common rides and the offering driver. Jackson fills the fields under the listed keys and
 * ignores unknown ones.
 */
package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.Model;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Basic class for translation object RideRequest from rest APIs for NeksoSDK entity's
 *
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RideRequest implements Model {

    @JsonProperty("pricingInfo")
    private PricingInfo price;

    /**
     * eta is a Long, so it is null when the JSON omits "driverETA".
     */
    @JsonProperty("driverETA")
    private Long eta;

    /**
     * commonRides is 0 when the key is absent.
     */
    @JsonProperty("commonRides")
    private int commonRides;

    @JsonProperty("driver")
    private Driver driver;

    /**
     * A request has no id of its own, so calling getId through Model always throws
     * UnsupportedOperationException.
     */
    @Override
    public String getId() {
        throw new UnsupportedOperationException();
    }

    public PricingInfo getPrice() {
        return price;
    }

    public Long getEta() {
        return eta;
    }

    public int getCommonRides() {
        return commonRides;
    }

    public Driver getDriver() {
        return driver;
    }
}
