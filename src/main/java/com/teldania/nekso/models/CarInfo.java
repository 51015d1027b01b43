/*
 * Describes a driver's car. The model, year, color, plate and picture come from the constructor or
 * Builder and have no setters. alias and royal have setters and default to null and false.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * A driver's car. alias and royal are the driver's own and are set apart from the rest, through
 * DriverInfo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class CarInfo implements Serializable {
    private static final long serialVersionUID = 8774L;

    private Car car;
    /**
     * A year missing from the JSON reads as 0, not null.
     */
    private int year;
    private String color;
    private String plate;
    private String picture;
    private String alias;
    private boolean royal;

    public CarInfo() {
    }

    /**
     * alias and royal are not among the arguments, so a new CarInfo has no alias and is not royal
     * until they are set.
     */
    public CarInfo(Car car, int year, String color, String plate, String picture) {
        this.car = car;
        this.year = year;
        this.color = color;
        this.plate = plate;
        this.picture = picture;
    }

    public Car getCar() {
        return car;
    }

    public int getYear() {
        return year;
    }

    public String getColor() {
        return color;
    }

    public String getPlate() {
        return plate;
    }

    public String getPicture() {
        return picture;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isRoyal() {
        return royal;
    }

    public void setRoyal(boolean royal) {
        this.royal = royal;
    }

    @Override
    public String toString() {
        // Nests the Car's own toString and quotes each text field, so a null shows as 'null'.
        return "CarInfo {" +
                "car=" + car +
                ", year=" + year +
                ", color='" + color + '\'' +
                ", plate='" + plate + '\'' +
                ", picture='" + picture + '\'' +
                ", alias='" + alias + '\'' +
                ", royal=" + royal +
                '}';
    }

    /**
     * alias and royal are not built; they are set on the result.
     */
    public static final class Builder {
        /**
         * Named model here but passed as the car argument of the constructor.
         */
        private Car model;
        /**
         * Stays 0 if setYear is never called.
         */
        private int year;
        private String color;
        private String plate;
        private String picture;

        public Builder setModel(Car model) {
            this.model = model;
            return this;
        }

        public Builder setYear(int year) {
            this.year = year;
            return this;
        }

        public Builder setColor(String color) {
            this.color = color;
            return this;
        }

        public Builder setPlate(String plate) {
            this.plate = plate;
            return this;
        }

        public Builder setPicture(String picture) {
            this.picture = picture;
            return this;
        }

        /**
         * Each call returns a new CarInfo. For example, setModel(car).setYear(2015).build() gives
         * that car and year with null color, plate and picture.
         */
        public CarInfo build() {
            return new CarInfo(model, year, color, plate, picture);
        }
    }
}
