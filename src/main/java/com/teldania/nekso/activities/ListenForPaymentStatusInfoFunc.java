package com.teldania.nekso.activities;

import com.teldania.nekso.models.PaymentInfo;

import rx.functions.Func1;

final class ListenForPaymentStatusInfoFunc implements Func1 {
    private final PaymentActivity arg$1;

    private ListenForPaymentStatusInfoFunc(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Func1 create(PaymentActivity paymentActivity) {
        return new ListenForPaymentStatusInfoFunc(paymentActivity);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The bound activity goes first and the item second, matching the static method's
        // parameter order.
        return PaymentActivity._lambda$listenForPaymentStatus$34(this.arg$1, (PaymentInfo) obj);
    }
}
