package com.teldania.nekso.utils;

import android.content.DialogInterface;

import rx.Subscriber;

/**
 * Holds only a subscriber; every dialog click goes to DialogHelper with that subscriber.
 */
final class SubscriberClickListener implements DialogInterface.OnClickListener {
    private final Subscriber s;

    private SubscriberClickListener(Subscriber s) {
        this.s = s;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber s) {
        return new SubscriberClickListener(s);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper._lambda$null$30(s, dialog, which);
    }
}
