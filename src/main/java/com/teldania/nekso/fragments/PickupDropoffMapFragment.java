package com.teldania.nekso.fragments;

import com.teldania.nekso.utils.Trace;

/**
 * Simplified map fragment for displaying pickup and dropoff.
 *
 */
public final class PickupDropoffMapFragment extends MapFragment {

    @Override
    protected void setupMap() {
        // Set up lite mode map:
        try {
            mMap.setMyLocationEnabled(false);
            setLiteMapEnabled(true);
        } catch (Exception exception) {
            Trace.trace(this, "setupMap()...", exception);
        }
    }

}// PickupDropoffMapFragment
