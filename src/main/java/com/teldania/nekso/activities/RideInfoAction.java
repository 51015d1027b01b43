/*
 * Adapts a PaymentActivity into an RxJava Action1 that casts each emitted item to RideInfo and
 * passes it, with the activity, to PaymentActivity._lambda$onResume$9.
 */
package com.teldania.nekso.activities;

import com.teldania.nekso.models.RideInfo;

import rx.functions.Action1;

final class RideInfoAction implements Action1 {
    private final PaymentActivity activity;

    private RideInfoAction(PaymentActivity activity) {
        this.activity = activity;
    }

    public static Action1 lambdaFactory$(PaymentActivity activity) {
        return new RideInfoAction(activity);
    }

    @Override
    public void call(Object obj) {
        PaymentActivity._lambda$onResume$9(this.activity, (RideInfo) obj);
    }
}
