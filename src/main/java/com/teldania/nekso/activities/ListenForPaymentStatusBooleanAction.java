package com.teldania.nekso.activities;

import rx.functions.Action1;

final class ListenForPaymentStatusBooleanAction implements Action1 {
    private final PaymentActivity arg$1;

    private ListenForPaymentStatusBooleanAction(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Action1 create(PaymentActivity paymentActivity) {
        return new ListenForPaymentStatusBooleanAction(paymentActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // A null item casts to a null Boolean without error and reaches the static method as null.
        // Any non-Boolean item throws ClassCastException here.
        PaymentActivity._lambda$listenForPaymentStatus$36(this.arg$1, (Boolean) obj);
    }
}
