/*
 * Passes each GoogleMap, with the activity stored at creation, to
 * MainMapActivity._lambda$setupInputMode$38.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Action1;

final class MainMapActivityLambda37 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda37(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda37(activity);
    }

    @Override
    public void call(Object value) {
        // Input that is not a GoogleMap throws ClassCastException here.
        MainMapActivity._lambda$setupInputMode$38(activity, (GoogleMap) value);
    }
}
