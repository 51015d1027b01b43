package com.teldania.nekso.activities;

import rx.functions.Action1;

final class ProcessPaymentSecondCompletedAction implements Action1 {
    private final PaymentActivity arg$1;

    private ProcessPaymentSecondCompletedAction(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Action1 create(PaymentActivity paymentActivity) {
        return new ProcessPaymentSecondCompletedAction(paymentActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // The only possible Void value is null, so the call is driven by the item's arrival alone.
        PaymentActivity._lambda$processPayment$28(this.arg$1, (Void) obj);
    }
}
