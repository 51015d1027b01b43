package com.teldania.nekso.utils;

import android.view.View;

import rx.Subscriber;

/**
 * Bound to one subscriber at creation. Each click goes to _lambda$null$52 together with that
 * subscriber.
 */
final class SubscriberClickListener2 implements View.OnClickListener {
    private final Subscriber subscriber;

    private SubscriberClickListener2(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static View.OnClickListener create(Subscriber subscriber) {
        return new SubscriberClickListener2(subscriber);
    }

    @Override
    public void onClick(View view) {
        DialogHelper._lambda$null$52(this.subscriber, view);
    }
}
