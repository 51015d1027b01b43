package com.teldania.nekso.activities;

import rx.functions.Action1;

final class ShowSosDialogVoidAction implements Action1 {
    private final PaymentActivity arg$1;

    private ShowSosDialogVoidAction(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Action1 create(PaymentActivity paymentActivity) {
        return new ShowSosDialogVoidAction(paymentActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // Since a Void reference is always null, the argument carries no value beyond signalling
        // the event.
        PaymentActivity._lambda$showSOSDialog$18(this.arg$1, (Void) obj);
    }
}
