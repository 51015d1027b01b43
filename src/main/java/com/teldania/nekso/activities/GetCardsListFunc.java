package com.teldania.nekso.activities;

import java.util.List;

import rx.functions.Func1;

final class GetCardsListFunc implements Func1 {
    private final PaymentActivity arg$1;

    private GetCardsListFunc(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Func1 create(PaymentActivity paymentActivity) {
        return new GetCardsListFunc(paymentActivity);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The raw List cast checks only the container, not its elements. A null input passes
        // through as null.
        return PaymentActivity._lambda$getCards$23(this.arg$1, (List) obj);
    }
}
