/*
 * Dialog button listener that holds only a subscriber. Each click sends that subscriber, the
 * dialog and the clicked-button value to DialogHelper._lambda$null$17.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;

import rx.Subscriber;

final class SubscriberClickListener5 implements DialogInterface.OnClickListener {
    private final Subscriber s;

    private SubscriberClickListener5(Subscriber s) {
        this.s = s;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber subscriber) {
        return new SubscriberClickListener5(subscriber);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the helper it calls sets this class apart from SubscriberClickListener4.
        DialogHelper._lambda$null$17(s, dialog, which);
    }
}
