/*
 * View click listener that stores a subscriber and, on each click, hands it with the clicked view
 * to DialogHelper._lambda$null$27.
 */
package com.teldania.nekso.utils;

import android.view.View;

import rx.Subscriber;

final class SubscriberViewClickListener implements View.OnClickListener {
    private final Subscriber subscriber;

    private SubscriberViewClickListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static View.OnClickListener lambdaFactory$(Subscriber subscriber) {
        return new SubscriberViewClickListener(subscriber);
    }

    @Override
    public void onClick(View v) {
        // v is the view that was clicked, passed on unchanged; no dialog reference is available to
        // this listener.
        DialogHelper._lambda$null$27(subscriber, v);
    }
}
