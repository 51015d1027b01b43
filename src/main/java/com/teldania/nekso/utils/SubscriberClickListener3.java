package com.teldania.nekso.utils;

import android.content.DialogInterface;
import android.view.View;

import rx.Subscriber;

/**
 * Bound to one subscriber at creation. Each click goes to _lambda$null$53 together with that
 * subscriber.
 * As a dialog listener (lambdaFactory$) it forwards every dialog click, with the captured
 * subscriber and unchanged button index, to DialogHelper.
 */
final class SubscriberClickListener3 implements View.OnClickListener, DialogInterface.OnClickListener {
    private final Subscriber subscriber;

    private SubscriberClickListener3(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static View.OnClickListener create(Subscriber subscriber) {
        return new SubscriberClickListener3(subscriber);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber subscriber) {
        return new SubscriberClickListener3(subscriber);
    }

    @Override
    public void onClick(View view) {
        DialogHelper._lambda$null$53(this.subscriber, view);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper._lambda$null$22(subscriber, dialog, which);
    }
}
