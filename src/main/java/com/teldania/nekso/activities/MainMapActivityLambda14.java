/*
 * An Action1 that passes each emitted Address, with the captured activity, to
 * MainMapActivity._lambda$setupSubscriptions$12.
 */
package com.teldania.nekso.activities;

import com.teldania.nekso.models.Address;

import rx.functions.Action1;

final class MainMapActivityLambda14 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda14(MainMapActivity activity) {
        this.activity = activity;
    }

    /**
     * Each create call yields a new wrapper bound to the given activity.
     */
    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda14(activity);
    }

    @Override
    public void call(Object value) {
        MainMapActivity._lambda$setupSubscriptions$12(activity, (Address) value);
    }
}
