package com.teldania.nekso.utils;

import android.content.DialogInterface;

import rx.Subscriber;

/**
 * Carries an int fixed at creation, passed to DialogHelper together with the clicked button's
 * index.
 */
final class SubscriberIntClickListener2 implements DialogInterface.OnClickListener {
    private final Subscriber observer;
    private final int value;

    private SubscriberIntClickListener2(Subscriber observer, int value) {
        this.observer = observer;
        this.value = value;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber observer, int value) {
        return new SubscriberIntClickListener2(observer, value);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper._lambda$null$25(observer, value, dialog, which);
    }
}
