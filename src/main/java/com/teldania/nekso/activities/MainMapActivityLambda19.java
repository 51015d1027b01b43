/*
 * Passes a GoogleMap from an Rx stream to MainMapActivity._lambda$clearRideRequest$17, along with
 * the activity stored at construction.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Action1;

final class MainMapActivityLambda19 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda19(MainMapActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda19(activity);
    }

    @Override
    public void call(Object value) {
        MainMapActivity._lambda$clearRideRequest$17(activity, (GoogleMap) value);
    }
}
