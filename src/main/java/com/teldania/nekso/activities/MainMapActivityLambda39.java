/*
 * A Func1 that applies MainMapActivity._lambda$setupInputMode$40 to each LatLng, with the activity
 * given to create.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.model.LatLng;

import rx.functions.Func1;

final class MainMapActivityLambda39 implements Func1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda39(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(MainMapActivity activity) {
        return new MainMapActivityLambda39(activity);
    }

    @Override
    public Object call(Object value) {
        // The value is narrowed to the Maps LatLng type, and the method's return value flows on.
        return MainMapActivity._lambda$setupInputMode$40(activity, (LatLng) value);
    }
}
