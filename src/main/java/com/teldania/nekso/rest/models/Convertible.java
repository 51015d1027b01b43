package com.teldania.nekso.rest.models;

import java.io.Serializable;

/**
 * Interface to convert all local request models to domain levels
 */
public interface Convertible <T> extends Serializable {
    /**
     * Each call builds a new domain object from the model's current fields.
     */
    T to();
}
