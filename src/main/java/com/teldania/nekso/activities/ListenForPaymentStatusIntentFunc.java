package com.teldania.nekso.activities;

import android.content.Intent;

import rx.functions.Func1;

final class ListenForPaymentStatusIntentFunc implements Func1 {
    private static final ListenForPaymentStatusIntentFunc instance = new ListenForPaymentStatusIntentFunc();

    private ListenForPaymentStatusIntentFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // Any value that is not an Intent fails this cast with ClassCastException; null passes
        // through.
        return PaymentActivity._lambda$listenForPaymentStatus$33((Intent) obj);
    }
}
