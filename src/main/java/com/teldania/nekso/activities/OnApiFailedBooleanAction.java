package com.teldania.nekso.activities;

import rx.functions.Action1;

final class OnApiFailedBooleanAction implements Action1 {
    private final PaymentActivity arg$1;

    private OnApiFailedBooleanAction(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Action1 create(PaymentActivity paymentActivity) {
        return new OnApiFailedBooleanAction(paymentActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // A null item passes the cast as a null Boolean; any other type throws ClassCastException.
        PaymentActivity._lambda$onApiFailed$13(this.arg$1, (Boolean) obj);
    }
}
