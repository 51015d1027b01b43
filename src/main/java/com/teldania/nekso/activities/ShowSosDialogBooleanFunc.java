package com.teldania.nekso.activities;

import rx.functions.Func1;

final class ShowSosDialogBooleanFunc implements Func1 {
    private final PaymentActivity arg$1;

    private ShowSosDialogBooleanFunc(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Func1 create(PaymentActivity paymentActivity) {
        return new ShowSosDialogBooleanFunc(paymentActivity);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // A null item casts to a null Boolean, and any other type throws ClassCastException.
        return PaymentActivity._lambda$showSOSDialog$15(this.arg$1, (Boolean) obj);
    }
}
