// Stand-in for Google Play services' Polyline: a line drawn on a GoogleMap (a route); it keeps its points for tests.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> mPoints;

    /** Made by {@link com.google.android.gms.maps.GoogleMap#addPolyline(PolylineOptions)}. */
    public Polyline(PolylineOptions options) {
        mPoints = new ArrayList<>(options.mPoints);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(mPoints);
    }
}
