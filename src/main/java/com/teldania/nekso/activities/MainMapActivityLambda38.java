/*
 * A Func1 that maps a GoogleMap through MainMapActivity._lambda$setupInputMode$39, using the
 * captured activity.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Func1;

final class MainMapActivityLambda38 implements Func1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda38(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(MainMapActivity activity) {
        return new MainMapActivityLambda38(activity);
    }

    @Override
    public Object call(Object value) {
        // The untyped result becomes the output of this Rx step.
        return MainMapActivity._lambda$setupInputMode$39(activity, (GoogleMap) value);
    }
}
