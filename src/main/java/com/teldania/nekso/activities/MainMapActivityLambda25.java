/*
 * An Action1 that passes each Subscription, with the activity bound at creation, to
 * MainMapActivity._lambda$closeApplication$24.
 */
package com.teldania.nekso.activities;

import rx.Subscription;
import rx.functions.Action1;

final class MainMapActivityLambda25 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda25(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda25(activity);
    }

    @Override
    public void call(Object value) {
        // The value is narrowed to rx.Subscription, and a value of any other type fails the cast.
        MainMapActivity._lambda$closeApplication$24(activity, (Subscription) value);
    }
}
