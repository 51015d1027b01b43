package com.teldania.nekso.views;

import com.teldania.nekso.models.Geolocation;

/**
 * A screen that keeps the last location it was given.
 */
public interface ILastLocation {
    void setLastLocation(Geolocation geolocation);
}
