/*
 * A dialog key listener bound to one subscriber. Each key event goes with it to
 * DialogHelper._lambda$null$51, and the boolean returned there tells the framework whether the
 * event was consumed.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

import rx.Subscriber;

final class SubscriberDismissKeyListener implements DialogInterface.OnKeyListener {
    private final Subscriber subscriber;

    private SubscriberDismissKeyListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogInterface.OnKeyListener create(Subscriber subscriber) {
        return new SubscriberDismissKeyListener(subscriber);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return DialogHelper._lambda$null$51(this.subscriber, dialogInterface, i, keyEvent);
    }
}
