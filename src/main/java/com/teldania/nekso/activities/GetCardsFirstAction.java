package com.teldania.nekso.activities;

import rx.functions.Action0;

final class GetCardsFirstAction implements Action0 {
    private final PaymentActivity arg$1;

    private GetCardsFirstAction(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    /**
     * Each call builds a new wrapper, so every activity gets its own object.
     */
    public static Action0 create(PaymentActivity paymentActivity) {
        return new GetCardsFirstAction(paymentActivity);
    }

    @Override // rx.functions.Action0
    public void call() {
        PaymentActivity._lambda$getCards$20(this.arg$1);
    }
}
