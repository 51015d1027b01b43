/*
 * An Action0 that runs MainMapActivity._lambda$setupInputMode$28 for the activity given to create,
 * taking no value from the stream.
 */
package com.teldania.nekso.activities;

import rx.functions.Action0;

final class MainMapActivityLambda28 implements Action0 {
    private final MainMapActivity activity;

    private MainMapActivityLambda28(MainMapActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new instance bound to the given activity.
     */
    public static Action0 create(MainMapActivity activity) {
        return new MainMapActivityLambda28(activity);
    }

    @Override
    public void call() {
        MainMapActivity._lambda$setupInputMode$28(activity);
    }
}
