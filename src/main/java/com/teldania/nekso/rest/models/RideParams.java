package com.teldania.nekso.rest.models;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Settings the server gives a ride.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class RideParams implements Serializable {
    private static final long serialVersionUID = 8774L;

    /**
     * How long, in ms, a driver has to answer the request.
     */
    private long driverRequestExpiration;

    public RideParams() {
    }

    public long getDriverRequestExpiration() {
        return driverRequestExpiration;
    }
}
