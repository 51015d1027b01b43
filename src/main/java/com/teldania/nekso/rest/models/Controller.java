/*
 * Wire model of a controller that converts to and from ControllerInfo. With no NON_NULL inclusion
 * rule, null fields are written out as JSON nulls.
 */
package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.Model;
import com.teldania.nekso.models.RatingInfo;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Controller implements Model {
    private static final long serialVersionUID = 8774L;

    private String id;
    private String name;
    private String phone;
    private String picture;
    /**
     * Kept apart from ridesCount on the wire; both are combined into one RatingInfo on conversion.
     */
    private float rating;
    private int ridesCount;
    private String url;
    /**
     * No constructor takes this value, so only deserialized instances carry it.
     */
    private String masterPhone;
    private int totalActiveDrivers;
    private LocationInfo locationInfo;
    private String color;
    private boolean verified;

    /**
     * Lets Jackson instantiate the object before setting fields.
     */
    public Controller() {}

    public Controller(final String id, final String name, final String phone, final String picture,
                      final float rating, final int ridesCount, final int totalActiveDrivers, final String url,
                      final LocationInfo locationInfo, final String color, final boolean verified) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.picture = picture;
        this.rating = rating;
        this.ridesCount = ridesCount;
        this.totalActiveDrivers = totalActiveDrivers;
        this.url = url;
        this.locationInfo = locationInfo;
        this.color = color;
        this.verified = verified;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    /**
     * A null locationInfo stays null rather than being converted.
     */
    public ControllerInfo toControllerInfo() {
        return new ControllerInfo(id, name, phone, picture, new RatingInfo(rating, ridesCount),
                masterPhone, url, locationInfo != null ? locationInfo.to() : null,
                color, verified, totalActiveDrivers);
    }

    /**
     * Returns null for a null input. Missing rating info yields rating 0 and 0 rides, and location
     * is always passed as null, so a round trip through from() and toControllerInfo() loses
     * location and masterPhone.
     */
    public static Controller from(final ControllerInfo controllerInfo) {
        return controllerInfo != null ? new Controller(controllerInfo.getId(), controllerInfo.getName(),
                controllerInfo.getPhone(), controllerInfo.getPicture(),
                controllerInfo.getRatingInfo() != null ? controllerInfo.getRatingInfo().getRate() : 0,
                controllerInfo.getRatingInfo() != null ? controllerInfo.getRatingInfo().getRidesCompleted() : 0,
                controllerInfo.getNumberOfDrivers(), controllerInfo.getUrl(), null, controllerInfo.getColor(),
                controllerInfo.isVerified()) : null;
    }
}
