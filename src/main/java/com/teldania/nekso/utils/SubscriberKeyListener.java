package com.teldania.nekso.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

import rx.Subscriber;

/**
 * Bound to one subscriber. The boolean from _lambda$null$57 is returned as is, and true marks the
 * key event consumed.
 */
final class SubscriberKeyListener implements DialogInterface.OnKeyListener {
    private final Subscriber subscriber;

    private SubscriberKeyListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogInterface.OnKeyListener create(Subscriber subscriber) {
        return new SubscriberKeyListener(subscriber);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return DialogHelper._lambda$null$57(this.subscriber, dialogInterface, i, keyEvent);
    }
}
