/*
 * An Action1 that forwards each Geolocation, together with the captured activity, to
 * MainMapActivity._lambda$setupInputMode$29.
 */
package com.teldania.nekso.activities;

import com.teldania.nekso.models.Geolocation;

import rx.functions.Action1;

final class MainMapActivityLambda29 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda29(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda29(activity);
    }

    @Override
    public void call(Object value) {
        // The untyped value is cast to Geolocation, and a value of any other type throws
        // ClassCastException.
        MainMapActivity._lambda$setupInputMode$29(activity, (Geolocation) value);
    }
}
