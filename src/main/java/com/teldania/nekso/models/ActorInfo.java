/*
 * Holds the fields every actor shares (id, name, phone, picture and rating) for subclasses, which
 * add their own data, equality and toString. Subclasses' no-argument constructors call the empty
 * one here, and the getters and setters expose each field.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * Base of the people a ride involves: DriverInfo, PassengerInfo, ControllerInfo and
 * CorporateInfo. Messages carry it under its base type, so the JSON names the subclass in "@class",
 * relative to this package (".DriverInfo").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeInfo(use = JsonTypeInfo.Id.MINIMAL_CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public abstract class ActorInfo implements Serializable {
    /**
     * The same serial version is used across these models; changing it makes earlier serialized
     * forms unreadable.
     */
    private static final long serialVersionUID = 8774L;

    /**
     * Protected so subclasses such as PassengerInfo can compare and print the fields directly.
     */
    protected String id;
    protected String name;
    protected String phone;
    protected String picture;
    protected RatingInfo ratingInfo;

    public ActorInfo() {
    }

    /**
     * Stores each argument as given, with no checks; a null field is left out of the JSON written.
     */
    public ActorInfo(String id,
                     String name,
                     String phone,
                     String picture,
                     RatingInfo ratingInfo) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.picture = picture;
        this.ratingInfo = ratingInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public RatingInfo getRatingInfo() {
        return ratingInfo;
    }

    public void setRatingInfo(RatingInfo ratingInfo) {
        this.ratingInfo = ratingInfo;
    }
}
