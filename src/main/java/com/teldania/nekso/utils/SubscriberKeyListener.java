package com.teldania.nekso.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

import rx.Subscriber;

/**
 * Bound to one subscriber. The boolean from _lambda$null$57 is returned as is, and true marks the
 * key event consumed. Made by lambdaFactory$, key events go to _lambda$null$14 instead.
 */
final class SubscriberKeyListener implements DialogInterface.OnKeyListener {
    private final Subscriber subscriber;
    private final boolean bottomDialog;

    private SubscriberKeyListener(Subscriber subscriber, boolean bottomDialog) {
        this.subscriber = subscriber;
        this.bottomDialog = bottomDialog;
    }

    public static DialogInterface.OnKeyListener create(Subscriber subscriber) {
        return new SubscriberKeyListener(subscriber, false);
    }

    public static DialogInterface.OnKeyListener lambdaFactory$(Subscriber subscriber) {
        return new SubscriberKeyListener(subscriber, true);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // The boolean goes back to Android unchanged; true marks the key event consumed.
        return bottomDialog ? DialogHelper._lambda$null$14(this.subscriber, dialogInterface, i, keyEvent)
                : DialogHelper._lambda$null$57(this.subscriber, dialogInterface, i, keyEvent);
    }
}
