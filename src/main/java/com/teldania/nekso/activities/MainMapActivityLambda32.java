/*
 * Hands each GoogleMap, along with the activity bound in create, to
 * MainMapActivity._lambda$setupInputMode$33.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Action1;

final class MainMapActivityLambda32 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda32(MainMapActivity activity) {
        this.activity = activity;
    }

    /**
     * A fresh wrapper is made on each call, so two calls with the same activity give distinct
     * objects.
     */
    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda32(activity);
    }

    @Override
    public void call(Object value) {
        MainMapActivity._lambda$setupInputMode$33(activity, (GoogleMap) value);
    }
}
