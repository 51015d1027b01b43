package com.teldania.nekso.activities;

import rx.functions.Action1;

final class OnActivityResultBooleanAction implements Action1 {
    private final PaymentActivity arg$1;

    private OnActivityResultBooleanAction(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    /**
     * The private constructor makes this factory the only way to build one, and each call yields a
     * fresh object.
     */
    public static Action1 create(PaymentActivity paymentActivity) {
        return new OnActivityResultBooleanAction(paymentActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        PaymentActivity._lambda$onActivityResult$3(this.arg$1, (Boolean) obj);
    }
}
