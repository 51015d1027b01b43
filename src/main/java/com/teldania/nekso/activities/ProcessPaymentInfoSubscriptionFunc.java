package com.teldania.nekso.activities;

import com.teldania.nekso.models.PaymentInfo;

import rx.Subscription;
import rx.functions.Func1;

final class ProcessPaymentInfoSubscriptionFunc implements Func1 {
    private final PaymentActivity arg$1;
    /**
     * This PaymentInfo is fixed per instance, so a new PaymentInfo needs a new object from
     * create().
     */
    private final PaymentInfo arg$2;

    private ProcessPaymentInfoSubscriptionFunc(PaymentActivity paymentActivity, PaymentInfo paymentInfo) {
        this.arg$1 = paymentActivity;
        this.arg$2 = paymentInfo;
    }

    public static Func1 create(PaymentActivity paymentActivity, PaymentInfo paymentInfo) {
        return new ProcessPaymentInfoSubscriptionFunc(paymentActivity, paymentInfo);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The Object returned is whatever the static method yields; the raw Func1 gives callers no
        // compile-time type for it.
        return PaymentActivity._lambda$processPayment$29(this.arg$1, this.arg$2, (Subscription) obj);
    }
}
