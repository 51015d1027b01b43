package com.teldania.nekso.utils;

import android.content.DialogInterface;

import rx.Subscriber;

/**
 * Dialog listener carrying a fixed int beside the subscriber; that value reaches DialogHelper on
 * every click.
 */
final class SubscriberIntClickListener implements DialogInterface.OnClickListener {
    private final Subscriber observer;
    private final int value;

    private SubscriberIntClickListener(Subscriber observer, int value) {
        this.observer = observer;
        this.value = value;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber observer, int value) {
        return new SubscriberIntClickListener(observer, value);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The int is the creation-time value, not the clicked button's index.
        DialogHelper._lambda$null$24(observer, value, dialog, which);
    }
}
