/*
 * Adapts a PaymentActivity into an RxJava Func1 that casts each item to Long and returns what
 * PaymentActivity._lambda$onResume$6 yields for the held activity and that value.
 */
package com.teldania.nekso.activities;

import rx.functions.Func1;

final class PaymentLongFunc implements Func1 {
    private final PaymentActivity activity;

    private PaymentLongFunc(PaymentActivity activity) {
        this.activity = activity;
    }

    public static Func1 lambdaFactory$(PaymentActivity activity) {
        return new PaymentLongFunc(activity);
    }

    @Override
    public Object call(Object obj) {
        return PaymentActivity._lambda$onResume$6(this.activity, (Long) obj);
    }
}
