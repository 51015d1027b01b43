package io.nekso.service.model;

import java.math.BigDecimal;

/**
 * Driving route answer of the API gateway: distance in metres, duration in milliseconds and the
 * encoded polyline of the whole route.
 */
public class DirectionsSimplified {
    private BigDecimal distance = null;
    private BigDecimal duration = null;
    private String polyline = null;

    public BigDecimal getDistance() {
        return distance;
    }

    public void setDistance(BigDecimal distance) {
        this.distance = distance;
    }

    public BigDecimal getDuration() {
        return duration;
    }

    public void setDuration(BigDecimal duration) {
        this.duration = duration;
    }

    public String getPolyline() {
        return polyline;
    }

    public void setPolyline(String polyline) {
        this.polyline = polyline;
    }
}
