/*
 * An Action1 that sends each Boolean from an Rx stream, plus the captured activity, to
 * MainMapActivity._lambda$setupInputMode$37.
 */
package com.teldania.nekso.activities;

import rx.functions.Action1;

final class MainMapActivityLambda36 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda36(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda36(activity);
    }

    @Override
    public void call(Object value) {
        // A null value passes the Boolean cast unchanged.
        MainMapActivity._lambda$setupInputMode$37(activity, (Boolean) value);
    }
}
