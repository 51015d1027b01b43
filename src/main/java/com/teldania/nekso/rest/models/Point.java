package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.Geolocation;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * A position as a GeoJSON point: {"type":"Point","coordinates":[longitude,latitude]}.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Point implements Serializable {
    private static final long serialVersionUID = 8774L;

    private String type = "Point";

    /**
     * Longitude first, then latitude.
     */
    private double[] coordinates;

    public Point() {
    }

    public Point(final double longitude, final double latitude) {
        this.coordinates = new double[]{longitude, latitude};
    }

    /**
     * A null location gives null, so an absent position stays absent.
     */
    public static Point from(final Geolocation geolocation) {
        return geolocation != null ?
                new Point(geolocation.getLongitude(), geolocation.getLatitude()) : null;
    }

    /**
     * The coordinates must be set. The source of the result is MAP.
     */
    public Geolocation toGeolocation() {
        return new Geolocation(coordinates[1], coordinates[0]);
    }
}
