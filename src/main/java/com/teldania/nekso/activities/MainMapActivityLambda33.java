/*
 * A Func1 that maps a GoogleMap through MainMapActivity._lambda$setupInputMode$34, supplying the
 * activity captured at creation.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Func1;

final class MainMapActivityLambda33 implements Func1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda33(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(MainMapActivity activity) {
        return new MainMapActivityLambda33(activity);
    }

    @Override
    public Object call(Object value) {
        // The result goes back into the Rx chain as an untyped Object.
        return MainMapActivity._lambda$setupInputMode$34(activity, (GoogleMap) value);
    }
}
