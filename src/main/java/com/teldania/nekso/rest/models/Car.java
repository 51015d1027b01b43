/*
 * Jackson-annotated subclass of the domain Car used in request and response bodies; the copy
 * constructor carries over id, make and model.
 */
package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.Model;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Car extends com.teldania.nekso.models.Car implements Model {

    public Car() {
    }

    public Car(final com.teldania.nekso.models.Car car) {
        super(car.getId(), car.getMake(), car.getModel());
    }

    /**
     * Delegates unchanged to the domain class to fulfil Model.
     */
    @Override
    public String getId() {
        return super.getId();
    }
}
