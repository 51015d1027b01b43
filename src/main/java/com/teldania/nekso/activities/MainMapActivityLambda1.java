/*
 * Adapts MainMapActivity's static method _lambda$onResume$0_2 to the RxJava Action1 interface,
 * passing along the activity held since create.
 */
package com.teldania.nekso.activities;

import com.teldania.nekso.models.Advertisement;

import rx.functions.Action1;

final class MainMapActivityLambda1 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda1(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda1(activity);
    }

    @Override
    public void call(Object value) {
        // The raw value is cast to Advertisement, so a non-null value of another type throws
        // ClassCastException, while null passes through.
        MainMapActivity._lambda$onResume$0_2(activity, (Advertisement) value);
    }
}
