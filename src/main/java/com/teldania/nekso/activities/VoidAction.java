/*
 * Adapts a PaymentActivity into an RxJava Action1 for a stream of Void items, forwarding each item
 * and the activity to PaymentActivity._lambda$onOptionsItemSelected$10.
 */
package com.teldania.nekso.activities;

import rx.functions.Action1;

final class VoidAction implements Action1 {
    private final PaymentActivity activity;

    private VoidAction(PaymentActivity activity) {
        this.activity = activity;
    }

    public static Action1 lambdaFactory$(PaymentActivity activity) {
        return new VoidAction(activity);
    }

    @Override
    public void call(Object obj) {
        PaymentActivity._lambda$onOptionsItemSelected$10(this.activity, (Void) obj);
    }
}
