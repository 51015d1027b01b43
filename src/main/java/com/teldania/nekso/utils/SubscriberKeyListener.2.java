package com.teldania.nekso.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

import rx.Subscriber;

/**
 * Key events on the dialog go to DialogHelper with the subscriber captured at creation.
 */
final class SubscriberKeyListener implements DialogInterface.OnKeyListener {
    private final Subscriber subscriber;

    private SubscriberKeyListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogInterface.OnKeyListener lambdaFactory$(Subscriber subscriber) {
        return new SubscriberKeyListener(subscriber);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int key, KeyEvent event) {
        // The boolean goes back to Android unchanged; true marks the key event consumed.
        return DialogHelper._lambda$null$14(subscriber, dialog, key, event);
    }
}
