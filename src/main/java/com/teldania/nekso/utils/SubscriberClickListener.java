package com.teldania.nekso.utils;

import android.content.DialogInterface;
import android.view.View;

import rx.Subscriber;

/**
 * Bound to one subscriber at creation. Each click goes to _lambda$null$58 together with that
 * subscriber.
 * As a dialog listener (lambdaFactory$) it holds only a subscriber; every dialog click goes to
 * DialogHelper with that subscriber.
 */
final class SubscriberClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    private final Subscriber subscriber;

    private SubscriberClickListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static View.OnClickListener create(Subscriber subscriber) {
        return new SubscriberClickListener(subscriber);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber subscriber) {
        return new SubscriberClickListener(subscriber);
    }

    @Override
    public void onClick(View view) {
        DialogHelper._lambda$null$58(this.subscriber, view);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper._lambda$null$30(subscriber, dialog, which);
    }
}
