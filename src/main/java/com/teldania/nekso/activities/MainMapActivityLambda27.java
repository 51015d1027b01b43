/*
 * A Func1 that applies MainMapActivity._lambda$setupInputMode$26 to a Void item from an Rx stream,
 * using the captured activity.
 */
package com.teldania.nekso.activities;

import rx.functions.Func1;

final class MainMapActivityLambda27 implements Func1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda27(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(MainMapActivity activity) {
        return new MainMapActivityLambda27(activity);
    }

    @Override
    public Object call(Object value) {
        // Casting to Void succeeds only for null, so each item serves as a bare signal and carries
        // no data.
        return MainMapActivity._lambda$setupInputMode$26(activity, (Void) value);
    }
}
