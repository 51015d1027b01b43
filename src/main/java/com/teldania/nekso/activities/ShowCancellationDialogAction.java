package com.teldania.nekso.activities;

import rx.functions.Action1;

final class ShowCancellationDialogAction implements Action1 {
    private final PaymentActivity arg$1;

    private ShowCancellationDialogAction(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Action1 create(PaymentActivity paymentActivity) {
        return new ShowCancellationDialogAction(paymentActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // A null Boolean passes the cast unchanged, and a non-Boolean item throws
        // ClassCastException.
        PaymentActivity._lambda$showCancellationDialog$40(this.arg$1, (Boolean) obj);
    }
}
