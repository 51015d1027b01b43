package com.teldania.nekso.activities;

import android.support.v7.app.AlertDialog;

import rx.Observable;
import rx.Subscriber;

final class ShowMessagePaymentOnSubscribe implements Observable.OnSubscribe {
    private final AlertDialog arg$1;

    private ShowMessagePaymentOnSubscribe(AlertDialog alertDialog) {
        this.arg$1 = alertDialog;
    }

    public static Observable.OnSubscribe create(AlertDialog alertDialog) {
        return new ShowMessagePaymentOnSubscribe(alertDialog);
    }

    /**
     * In RxJava 1, OnSubscribe extends Action1, so call(Object) is the subscribe entry point and
     * runs once per subscriber.
     */
    @Override // rx.functions.Action1
    public void call(Object obj) {
        PaymentActivity._lambda$null$38(this.arg$1, (Subscriber) obj);
    }
}
