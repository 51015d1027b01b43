/*
 * Dialog key listener that stores an Observable and a Subscriber. On each key event it calls
 * DialogHelper._lambda$null$12 with them and returns that method's boolean unchanged.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

import rx.Observable;
import rx.Subscriber;

final class ObservableSubscriberKeyListener implements DialogInterface.OnKeyListener {
    private final Observable observable;
    private final Subscriber subscriber;

    private ObservableSubscriberKeyListener(Observable observable, Subscriber subscriber) {
        this.observable = observable;
        this.subscriber = subscriber;
    }

    public static DialogInterface.OnKeyListener lambdaFactory$(Observable observable, Subscriber subscriber) {
        return new ObservableSubscriberKeyListener(observable, subscriber);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int key, KeyEvent event) {
        // For DialogInterface.OnKeyListener, returning true marks the key event as consumed, and
        // false lets the dialog's default handling go on, such as Back cancelling it.
        return DialogHelper._lambda$null$12(observable, subscriber, dialog, key, event);
    }
}
