/*
 * A Func1 that applies MainMapActivity._lambda$setupSubscriptions$11 to each Address, using the
 * activity it was created with.
 */
package com.teldania.nekso.activities;

import com.teldania.nekso.models.Address;

import rx.functions.Func1;

final class MainMapActivityLambda13 implements Func1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda13(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(MainMapActivity activity) {
        return new MainMapActivityLambda13(activity);
    }

    @Override
    public Object call(Object value) {
        // The returned Object is passed on unchanged, so later Rx steps see its runtime type.
        return MainMapActivity._lambda$setupSubscriptions$11(activity, (Address) value);
    }
}
