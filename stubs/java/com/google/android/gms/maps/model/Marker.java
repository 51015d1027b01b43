// Stand-in for Google Play services' Marker: a point drawn on a GoogleMap; it keeps its state so tests can read it.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap mMap;
    private LatLng mPosition;
    private BitmapDescriptor mIcon;
    private String mTitle;
    private String mSnippet;
    private boolean mVisible = true;

    /** Made by {@link GoogleMap#addMarker(MarkerOptions)}. */
    public Marker(GoogleMap map, MarkerOptions options) {
        if (options.mPosition == null)
            throw new IllegalArgumentException("no position is set");
        // The anchor in the options is not kept here, while a real marker is drawn at that anchor.
        mMap = map;
        mPosition = options.mPosition;
        mIcon = options.mIcon;
        mTitle = options.mTitle;
        mSnippet = options.mSnippet;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        if (position == null)
            throw new IllegalArgumentException("latlng cannot be null");
        mPosition = position;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
        if (!visible)
            hideInfoWindow();
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public void showInfoWindow() {
        if (mVisible)
            mMap.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        mMap.hideInfoWindow(this);
    }

    /** Takes the marker off its map; removing it again does nothing. */
    public void remove() {
        mMap.removeMarker(this);
    }

    @Override
    public String toString() {
        return "Marker{position=" + mPosition + ", title=" + mTitle + ", snippet=" + mSnippet + ", visible=" + mVisible + ", icon=" + mIcon + "}";
    }
}
