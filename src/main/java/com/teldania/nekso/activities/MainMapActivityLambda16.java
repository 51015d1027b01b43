/*
 * An Action1 that feeds each Boolean, plus the activity bound at creation, into
 * MainMapActivity._lambda$setupSubscriptions$14.
 */
package com.teldania.nekso.activities;

import rx.functions.Action1;

final class MainMapActivityLambda16 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda16(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda16(activity);
    }

    @Override
    public void call(Object value) {
        // A null Boolean passes the cast unchanged, and how it is handled rests with the target
        // method.
        MainMapActivity._lambda$setupSubscriptions$14(activity, (Boolean) value);
    }
}
