package com.teldania.nekso.models;

import java.io.Serializable;

/**
 * Any object that can be named should implement this interface.
 *
 */
public interface Nameable extends Serializable {

    /**
     * The friendly name for the object implementing this interface.  This
     * name allows the user to identify the name without accessing any other
     * information about the object.
     *
     * @return friendly name.
     */
    String getName();
}
