package com.teldania.nekso.activities;

import com.mercadopago.model.Token;

import rx.functions.Func1;

final class ProcessPaymentTokenFunc implements Func1 {
    private final PaymentActivity arg$1;

    private ProcessPaymentTokenFunc(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Func1 create(PaymentActivity paymentActivity) {
        return new ProcessPaymentTokenFunc(paymentActivity);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // A null Token is passed through as null, and any other type throws ClassCastException.
        return PaymentActivity._lambda$processPayment$25(this.arg$1, (Token) obj);
    }
}
