/*
 * Forwards a GoogleMap delivered by an Rx stream, together with the stored activity, to
 * MainMapActivity._lambda$setDropoff$19.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Action1;

final class MainMapActivityLambda21 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda21(MainMapActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes one wrapper, which keeps a strong reference to the activity for as long as
     * the wrapper is reachable.
     */
    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda21(activity);
    }

    @Override
    public void call(Object value) {
        MainMapActivity._lambda$setDropoff$19(activity, (GoogleMap) value);
    }
}
