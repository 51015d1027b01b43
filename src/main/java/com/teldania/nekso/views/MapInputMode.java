package com.teldania.nekso.views;

/**
 * Which end of the ride the map input sets.
 */
public enum MapInputMode {
    NONE,
    SET_PICKUP,
    SET_DROPOFF,
    /**
     * Pickup and drop-off are both set.
     */
    BOTH
}
