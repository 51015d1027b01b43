// Stand-in for Google Play services' BitmapDescriptor: names the image a marker is drawn with.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    /** The drawable resource id, or 0 for the default marker. */
    final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    @Override
    public String toString() {
        return "BitmapDescriptor{" + mResourceId + "}";
    }
}
