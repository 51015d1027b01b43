/*
 * Single-argument callback that takes an rx Subscription and forwards it, with the stored
 * activity, to DialogHelper._lambda$null$35.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Subscription;
import rx.functions.Action1;

final class ActivitySubscriptionAction2 implements Action1 {
    private final DefaultActivity activity;

    private ActivitySubscriptionAction2(DefaultActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new callback per call, bound to the given activity.
     */
    public static Action1 lambdaFactory$(DefaultActivity activity) {
        return new ActivitySubscriptionAction2(activity);
    }

    @Override
    public void call(Object subscription) {
        // The cast to Subscription fails with ClassCastException if the callback gets any other
        // object.
        DialogHelper._lambda$null$35(activity, (Subscription) subscription);
    }
}
