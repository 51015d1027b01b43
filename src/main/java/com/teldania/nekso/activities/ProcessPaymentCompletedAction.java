package com.teldania.nekso.activities;

import rx.functions.Action1;

final class ProcessPaymentCompletedAction implements Action1 {
    private final PaymentActivity arg$1;

    private ProcessPaymentCompletedAction(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Action1 create(PaymentActivity paymentActivity) {
        return new ProcessPaymentCompletedAction(paymentActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // A Void reference can only be null, so the item carries no data and only its arrival
        // matters.
        PaymentActivity._lambda$processPayment$26(this.arg$1, (Void) obj);
    }
}
