/*
 * Id, make and model of a car. None of them has a setter, so they stay as constructed or as read.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * A car model. The REST form, rest.models.Car, extends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Car implements Serializable {
    private static final long serialVersionUID = 8774L;

    private String id;
    private String make;
    private String model;

    public Car() {
    }

    /**
     * Stores the arguments as given; none is checked for null.
     */
    public Car(String id, String make, String model) {
        this.id = id;
        this.make = make;
        this.model = model;
    }

    public String getId() {
        return id;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    @Override
    public String toString() {
        // Used inside CarInfo's own toString.
        return "Car {" +
                "id='" + id + '\'' +
                ", make='" + make + '\'' +
                ", model='" + model + '\'' +
                '}';
    }
}
