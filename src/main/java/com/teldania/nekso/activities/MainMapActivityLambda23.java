/*
 * An Action0 with no argument that invokes MainMapActivity._lambda$closeApplication$21 for the
 * activity it was created with.
 */
package com.teldania.nekso.activities;

import rx.functions.Action0;

final class MainMapActivityLambda23 implements Action0 {
    private final MainMapActivity activity;

    private MainMapActivityLambda23(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action0 create(MainMapActivity activity) {
        return new MainMapActivityLambda23(activity);
    }

    @Override
    public void call() {
        // Action0 carries no value, so the captured activity is the only input.
        MainMapActivity._lambda$closeApplication$21(activity);
    }
}
