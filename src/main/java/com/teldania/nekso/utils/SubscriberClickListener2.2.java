package com.teldania.nekso.utils;

import android.content.DialogInterface;

import rx.Subscriber;

/**
 * Holds only the subscriber; every button click goes to DialogHelper with its index unchanged.
 */
final class SubscriberClickListener2 implements DialogInterface.OnClickListener {
    private final Subscriber s;

    private SubscriberClickListener2(Subscriber s) {
        this.s = s;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber subscriber) {
        return new SubscriberClickListener2(subscriber);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper._lambda$null$21(s, dialog, which);
    }
}
