package com.teldania.nekso.activities;

import rx.functions.Action0;

final class GetCardsSecondAction implements Action0 {
    private final PaymentActivity arg$1;

    private GetCardsSecondAction(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Action0 create(PaymentActivity paymentActivity) {
        return new GetCardsSecondAction(paymentActivity);
    }

    @Override // rx.functions.Action0
    public void call() {
        // The activity is fixed at creation because the field is final.
        PaymentActivity._lambda$getCards$21(this.arg$1);
    }
}
