package com.teldania.nekso.utils;

import android.content.DialogInterface;
import android.view.View;

import rx.Subscriber;

/**
 * Bound to one subscriber at creation. Each click goes to _lambda$null$52 together with that
 * subscriber.
 * As a dialog listener (lambdaFactory$) it holds only the subscriber; every button click goes to
 * DialogHelper with its index unchanged.
 */
final class SubscriberClickListener2 implements View.OnClickListener, DialogInterface.OnClickListener {
    private final Subscriber subscriber;

    private SubscriberClickListener2(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static View.OnClickListener create(Subscriber subscriber) {
        return new SubscriberClickListener2(subscriber);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber subscriber) {
        return new SubscriberClickListener2(subscriber);
    }

    @Override
    public void onClick(View view) {
        DialogHelper._lambda$null$52(this.subscriber, view);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper._lambda$null$21(subscriber, dialog, which);
    }
}
