/*
 * Wire form of a car's details, converted from and to the domain CarInfo.
 */
package com.teldania.nekso.rest.models;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CarInfo {

    /**
     * Written through IdSerializer instead of as a nested object.
     */
    @JsonSerialize(using = IdSerializer.class)
    private Car car = null;
    private Integer year = null;
    private String color = null;
    private String plate = null;
    private String pictureId = null;

    public CarInfo() {
    }

    public CarInfo(final Car car, final Integer year, final String color, final String plate, final String pictureId) {
        this.car = car;
        this.year = year;
        this.color = color;
        this.plate = plate;
        this.pictureId = pictureId;
    }

    /**
     * Both carInfo and its car must be non-null, since both are dereferenced; the domain car is
     * copied into the REST Car subclass.
     */
    public static CarInfo from(final com.teldania.nekso.models.CarInfo carInfo) {
        return new CarInfo(new Car(carInfo.getCar()),
                Integer.valueOf(carInfo.getYear()), carInfo.getColor(), carInfo.getPlate(),
                carInfo.getPicture());
    }

    /**
     * A missing year becomes 0. The REST Car is passed as the model, which is accepted because it
     * extends the domain Car.
     */
    public com.teldania.nekso.models.CarInfo toCarInfo() {
        return new com.teldania.nekso.models.CarInfo.Builder()
                .setColor(this.color)
                .setPlate(this.plate)
                .setYear(this.year != null ? this.year.intValue() : 0)
                .setModel(this.car)
                .setPicture(this.pictureId)
                .build();
    }
}
