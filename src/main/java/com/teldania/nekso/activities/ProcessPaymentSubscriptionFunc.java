package com.teldania.nekso.activities;

import rx.Subscription;
import rx.functions.Func1;

final class ProcessPaymentSubscriptionFunc implements Func1 {
    private final PaymentActivity arg$1;

    private ProcessPaymentSubscriptionFunc(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Func1 create(PaymentActivity paymentActivity) {
        return new ProcessPaymentSubscriptionFunc(paymentActivity);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // Casting rejects any item that is not a Subscription with ClassCastException.
        return PaymentActivity._lambda$processPayment$27(this.arg$1, (Subscription) obj);
    }
}
