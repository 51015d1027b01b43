/*
 * An Action1 that runs MainMapActivity._lambda$setRideRequest$16 on a GoogleMap, paired with the
 * activity given to create.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Action1;

final class MainMapActivityLambda18 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda18(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda18(activity);
    }

    @Override
    public void call(Object value) {
        // The map object arrives untyped from the Rx stream and is narrowed to GoogleMap here.
        MainMapActivity._lambda$setRideRequest$16(activity, (GoogleMap) value);
    }
}
