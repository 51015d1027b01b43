package com.teldania.nekso.activities;

import com.teldania.nekso.models.PaymentInfo;

import rx.functions.Action1;

final class ProcessPaymentInfoAction implements Action1 {
    private final PaymentActivity arg$1;
    private final PaymentInfo arg$2;

    private ProcessPaymentInfoAction(PaymentActivity paymentActivity, PaymentInfo paymentInfo) {
        this.arg$1 = paymentActivity;
        this.arg$2 = paymentInfo;
    }

    public static Action1 create(PaymentActivity paymentActivity, PaymentInfo paymentInfo) {
        return new ProcessPaymentInfoAction(paymentActivity, paymentInfo);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // The Void argument is always null, so only the two captured values carry information.
        PaymentActivity._lambda$processPayment$30(this.arg$1, this.arg$2, (Void) obj);
    }
}
