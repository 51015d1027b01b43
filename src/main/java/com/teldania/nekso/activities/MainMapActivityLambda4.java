/*
 * A Func1 that maps each Boolean through MainMapActivity._lambda$onClick$3, with the activity
 * captured at creation.
 */
package com.teldania.nekso.activities;

import rx.functions.Func1;

final class MainMapActivityLambda4 implements Func1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda4(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(MainMapActivity activity) {
        return new MainMapActivityLambda4(activity);
    }

    @Override
    public Object call(Object value) {
        // A null value passes the cast, and the result is returned untyped to the Rx chain.
        return MainMapActivity._lambda$onClick$3(activity, (Boolean) value);
    }
}
