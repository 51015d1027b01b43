/*
 * Adapts a PaymentActivity into an RxJava Func1: each Intent item is passed, with the held
 * activity, to PaymentActivity._lambda$onResume$5, and whatever that returns becomes the mapped
 * result.
 */
package com.teldania.nekso.activities;

import android.content.Intent;

import rx.functions.Func1;

final class PaymentIntentFunc implements Func1 {
    private final PaymentActivity activity;

    private PaymentIntentFunc(PaymentActivity activity) {
        this.activity = activity;
    }

    public static Func1 lambdaFactory$(PaymentActivity activity) {
        return new PaymentIntentFunc(activity);
    }

    @Override
    public Object call(Object obj) {
        return PaymentActivity._lambda$onResume$5(this.activity, (Intent) obj);
    }
}
