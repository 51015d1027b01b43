package com.teldania.nekso.models;

import java.io.Serializable;

/**
 * Represents any object that would have an id
 *
 */
public interface Model extends Serializable {

    /**
     * Implementations decide what the id means; nothing here forbids null.
     */
    String getId();
}
