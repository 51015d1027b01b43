/*
 * Cancel listener that forwards the subscriber it stores, together with the cancelled dialog, to
 * DialogHelper._lambda$null$19.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;

import rx.Subscriber;

final class SubscriberCancelListener implements DialogInterface.OnCancelListener {
    private final Subscriber subscriber;

    private SubscriberCancelListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogInterface.OnCancelListener lambdaFactory$(Subscriber subscriber) {
        return new SubscriberCancelListener(subscriber);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Android calls onCancel only when the dialog is cancelled, for example by Back, and not
        // on a plain dismiss.
        DialogHelper._lambda$null$19(subscriber, dialog);
    }
}
