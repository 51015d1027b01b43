/*
 * An Action0 that triggers MainMapActivity._lambda$setupInputMode$35 for the stored activity and
 * receives no value.
 */
package com.teldania.nekso.activities;

import rx.functions.Action0;

final class MainMapActivityLambda34 implements Action0 {
    private final MainMapActivity activity;

    private MainMapActivityLambda34(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action0 create(MainMapActivity activity) {
        return new MainMapActivityLambda34(activity);
    }

    @Override
    public void call() {
        // Only the captured activity is passed to the target.
        MainMapActivity._lambda$setupInputMode$35(activity);
    }
}
