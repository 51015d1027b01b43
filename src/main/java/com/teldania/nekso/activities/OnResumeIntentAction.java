package com.teldania.nekso.activities;

import android.content.Intent;

import rx.functions.Action1;

final class OnResumeIntentAction implements Action1 {
    private final PaymentActivity arg$1;

    private OnResumeIntentAction(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Action1 create(PaymentActivity paymentActivity) {
        return new OnResumeIntentAction(paymentActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // A null Intent reaches the static method as null, while a non-Intent item throws
        // ClassCastException here.
        PaymentActivity._lambda$onResume$4(this.arg$1, (Intent) obj);
    }
}
