/*
 * Dismiss listener that forwards the subscriber it stores, together with the dismissed dialog, to
 * DialogHelper._lambda$null$18.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;

import rx.Subscriber;

final class SubscriberDismissListener implements DialogInterface.OnDismissListener {
    private final Subscriber subscriber;

    private SubscriberDismissListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogInterface.OnDismissListener lambdaFactory$(Subscriber subscriber) {
        return new SubscriberDismissListener(subscriber);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Android fires dismiss after a cancel as well as after a direct dismiss, so for the same
        // dialog this can run after SubscriberCancelListener.
        DialogHelper._lambda$null$18(subscriber, dialog);
    }
}
