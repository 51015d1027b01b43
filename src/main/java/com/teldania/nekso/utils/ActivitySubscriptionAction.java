/*
 * Single-argument callback that expects an rx Subscription and hands it, with the activity it
 * stores, to DialogHelper._lambda$null$41.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Subscription;
import rx.functions.Action1;

final class ActivitySubscriptionAction implements Action1 {
    private final DefaultActivity activity;

    private ActivitySubscriptionAction(DefaultActivity activity) {
        this.activity = activity;
    }

    /**
     * Makes a new callback for each activity passed in.
     */
    public static Action1 lambdaFactory$(DefaultActivity activity) {
        return new ActivitySubscriptionAction(activity);
    }

    @Override
    public void call(Object subscription) {
        // The untyped Action1 argument is cast to Subscription; any other object throws
        // ClassCastException here.
        DialogHelper._lambda$null$41(activity, (Subscription) subscription);
    }
}
