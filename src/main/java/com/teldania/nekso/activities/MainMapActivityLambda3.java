/*
 * Passes a GoogleMap from an Rx stream, plus the captured activity, to
 * MainMapActivity._lambda$onClick$2.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Action1;

final class MainMapActivityLambda3 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda3(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda3(activity);
    }

    @Override
    public void call(Object value) {
        // The activity comes from the field and not from the stream, since the target method is
        // static.
        MainMapActivity._lambda$onClick$2(activity, (GoogleMap) value);
    }
}
