/*
 * A view click listener bound to one subscriber. Each click passes that subscriber and the clicked
 * view to DialogHelper._lambda$null$59, so one instance serves repeated clicks.
 */
package com.teldania.nekso.utils;

import android.view.View;

import rx.Subscriber;

final class SubscriberAltClickListener implements View.OnClickListener {
    private final Subscriber subscriber;

    private SubscriberAltClickListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static View.OnClickListener create(Subscriber subscriber) {
        return new SubscriberAltClickListener(subscriber);
    }

    @Override
    public void onClick(View view) {
        DialogHelper._lambda$null$59(this.subscriber, view);
    }
}
