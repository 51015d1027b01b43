// Stand-in for Google Play services' MarkerOptions: what a new marker looks like and where it stands.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng mPosition;
    /**
     * Default marker here; Google Play services leaves it null until set.
     */
    BitmapDescriptor mIcon = BitmapDescriptorFactory.defaultMarker();
    float mAnchorU = 0.5f;
    float mAnchorV = 1f;
    String mTitle;
    String mSnippet;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        mAnchorU = u;
        mAnchorV = v;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        mSnippet = snippet;
        return this;
    }
}
