/*
 * Delivers each Config emitted by an Rx source, along with the captured activity, to
 * MainMapActivity._lambda$setupSubscriptions$15.
 */
package com.teldania.nekso.activities;

import com.teldania.nekso.models.Config;

import rx.functions.Action1;

final class MainMapActivityLambda17 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda17(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda17(activity);
    }

    @Override
    public void call(Object value) {
        // A value that is not a Config fails here with ClassCastException before it reaches the
        // activity.
        MainMapActivity._lambda$setupSubscriptions$15(activity, (Config) value);
    }
}
