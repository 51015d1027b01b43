package com.teldania.nekso.utils;

import android.content.DialogInterface;

import rx.Subscriber;

/**
 * Forwards every dialog click, with the captured subscriber and unchanged button index, to
 * DialogHelper.
 */
final class SubscriberClickListener3 implements DialogInterface.OnClickListener {
    private final Subscriber s;

    private SubscriberClickListener3(Subscriber s) {
        this.s = s;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber subscriber) {
        return new SubscriberClickListener3(subscriber);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper._lambda$null$22(s, dialog, which);
    }
}
