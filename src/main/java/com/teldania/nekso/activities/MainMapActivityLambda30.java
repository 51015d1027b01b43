/*
 * A Func1 that maps each Geolocation through MainMapActivity._lambda$setupInputMode$31, using the
 * activity stored at creation.
 */
package com.teldania.nekso.activities;

import com.teldania.nekso.models.Geolocation;

import rx.functions.Func1;

final class MainMapActivityLambda30 implements Func1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda30(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(MainMapActivity activity) {
        return new MainMapActivityLambda30(activity);
    }

    @Override
    public Object call(Object value) {
        // The static method's return value is this function's output for the next Rx step.
        return MainMapActivity._lambda$setupInputMode$31(activity, (Geolocation) value);
    }
}
