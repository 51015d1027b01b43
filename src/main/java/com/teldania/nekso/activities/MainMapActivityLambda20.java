/*
 * An Action1 that gives each GoogleMap, with the activity captured by create, to
 * MainMapActivity._lambda$setPickup$18.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Action1;

final class MainMapActivityLambda20 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda20(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda20(activity);
    }

    @Override
    public void call(Object value) {
        // A value that is not a GoogleMap makes the cast throw before the activity method runs.
        MainMapActivity._lambda$setPickup$18(activity, (GoogleMap) value);
    }
}
