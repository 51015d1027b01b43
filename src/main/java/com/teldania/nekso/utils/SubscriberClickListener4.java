/*
 * Dialog button listener that holds only a subscriber. On each click it passes that subscriber,
 * the dialog and the clicked-button value to DialogHelper._lambda$null$16.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;

import rx.Subscriber;

final class SubscriberClickListener4 implements DialogInterface.OnClickListener {
    private final Subscriber s;

    private SubscriberClickListener4(Subscriber s) {
        this.s = s;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber subscriber) {
        return new SubscriberClickListener4(subscriber);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the button constant or list index that Android supplies, forwarded untouched.
        DialogHelper._lambda$null$16(s, dialog, which);
    }
}
