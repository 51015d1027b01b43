/*
 * An Action1 that delivers a GoogleMap and the captured activity to
 * MainMapActivity._lambda$setupInputMode$32.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Action1;

final class MainMapActivityLambda31 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda31(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda31(activity);
    }

    @Override
    public void call(Object value) {
        // A value that is not a GoogleMap fails the cast before the target runs.
        MainMapActivity._lambda$setupInputMode$32(activity, (GoogleMap) value);
    }
}
