/*
 * An Action0 that runs MainMapActivity._lambda$setupInputMode$41 for the stored activity, taking
 * no stream value.
 */
package com.teldania.nekso.activities;

import rx.functions.Action0;

final class MainMapActivityLambda40 implements Action0 {
    private final MainMapActivity activity;

    private MainMapActivityLambda40(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action0 create(MainMapActivity activity) {
        return new MainMapActivityLambda40(activity);
    }

    @Override
    public void call() {
        // The activity field is the only input to the target.
        MainMapActivity._lambda$setupInputMode$41(activity);
    }
}
