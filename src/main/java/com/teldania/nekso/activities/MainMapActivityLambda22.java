/*
 * An Action1 that hands each UserProfile from an Rx stream, plus the captured activity, to
 * MainMapActivity._lambda$postRideRequest$20.
 */
package com.teldania.nekso.activities;

import com.teldania.nekso.models.UserProfile;

import rx.functions.Action1;

final class MainMapActivityLambda22 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda22(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda22(activity);
    }

    @Override
    public void call(Object value) {
        // The cast narrows the untyped Rx value, and a value of a different type throws
        // ClassCastException here.
        MainMapActivity._lambda$postRideRequest$20(activity, (UserProfile) value);
    }
}
