/*
 * An Action1 that hands each Boolean and the captured activity to
 * MainMapActivity._lambda$setupInputMode$42.
 */
package com.teldania.nekso.activities;

import rx.functions.Action1;

final class MainMapActivityLambda41 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda41(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda41(activity);
    }

    @Override
    public void call(Object value) {
        // A value that is not a Boolean fails this cast with ClassCastException.
        MainMapActivity._lambda$setupInputMode$42(activity, (Boolean) value);
    }
}
