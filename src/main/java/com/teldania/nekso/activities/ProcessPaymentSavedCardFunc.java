package com.teldania.nekso.activities;

import com.mercadopago.model.SavedCardToken;

import rx.Subscription;
import rx.functions.Func1;

final class ProcessPaymentSavedCardFunc implements Func1 {
    private final PaymentActivity arg$1;
    private final SavedCardToken arg$2;

    private ProcessPaymentSavedCardFunc(PaymentActivity paymentActivity, SavedCardToken savedCardToken) {
        this.arg$1 = paymentActivity;
        // The token is stored by reference and reused unchanged on every call.
        this.arg$2 = savedCardToken;
    }

    public static Func1 create(PaymentActivity paymentActivity, SavedCardToken savedCardToken) {
        return new ProcessPaymentSavedCardFunc(paymentActivity, savedCardToken);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // A non-Subscription input throws ClassCastException, while null reaches the static method
        // as null.
        return PaymentActivity._lambda$processPayment$24(this.arg$1, this.arg$2, (Subscription) obj);
    }
}
