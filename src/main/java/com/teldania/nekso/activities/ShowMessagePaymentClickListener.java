package com.teldania.nekso.activities;

import android.support.v7.app.AlertDialog;
import android.view.View;

import rx.Subscriber;

final class ShowMessagePaymentClickListener implements View.OnClickListener {
    private final AlertDialog arg$1;
    /**
     * The Subscriber is a raw type, so nothing here checks the type of values it will receive.
     */
    private final Subscriber arg$2;

    private ShowMessagePaymentClickListener(AlertDialog alertDialog, Subscriber subscriber) {
        this.arg$1 = alertDialog;
        this.arg$2 = subscriber;
    }

    public static View.OnClickListener create(AlertDialog alertDialog, Subscriber subscriber) {
        return new ShowMessagePaymentClickListener(alertDialog, subscriber);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The same dialog and subscriber are used on every click, so repeated clicks reach the
        // static method repeatedly.
        PaymentActivity._lambda$null$37(this.arg$1, this.arg$2, view);
    }
}
