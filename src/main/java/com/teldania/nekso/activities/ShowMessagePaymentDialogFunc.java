package com.teldania.nekso.activities;

import android.support.v7.app.AlertDialog;

import rx.functions.Func1;

final class ShowMessagePaymentDialogFunc implements Func1 {
    private static final ShowMessagePaymentDialogFunc instance = new ShowMessagePaymentDialogFunc();

    private ShowMessagePaymentDialogFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // Any input that is not an AlertDialog throws ClassCastException.
        return PaymentActivity._lambda$showMessagePayment$39((AlertDialog) obj);
    }
}
