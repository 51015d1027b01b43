/*
 * A Func1 that applies MainMapActivity._lambda$setupInputMode$36 to each Geolocation, with the
 * activity given to create.
 */
package com.teldania.nekso.activities;

import com.teldania.nekso.models.Geolocation;

import rx.functions.Func1;

final class MainMapActivityLambda35 implements Func1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda35(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(MainMapActivity activity) {
        return new MainMapActivityLambda35(activity);
    }

    @Override
    public Object call(Object value) {
        // Its return value is passed on as the output of this step.
        return MainMapActivity._lambda$setupInputMode$36(activity, (Geolocation) value);
    }
}
