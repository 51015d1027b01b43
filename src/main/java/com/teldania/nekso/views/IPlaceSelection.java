package com.teldania.nekso.views;

import com.teldania.nekso.models.PlaceAddress;

/**
 * Receives the place picked from a list of places.
 */
public interface IPlaceSelection {
    void selectPlace(PlaceAddress place);
}
