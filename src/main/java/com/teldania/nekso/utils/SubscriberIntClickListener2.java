/*
 * Dialog button listener that stores a subscriber and a button resource id and passes them, with
 * the dialog and the clicked-button value, to DialogHelper._lambda$null$25 on every click.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;

import rx.Subscriber;

final class SubscriberIntClickListener2 implements DialogInterface.OnClickListener {
    private final Subscriber subscriber;
    private final int buttonRes;

    private SubscriberIntClickListener2(Subscriber subscriber, int buttonRes) {
        this.subscriber = subscriber;
        this.buttonRes = buttonRes;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber subscriber, int buttonRes) {
        return new SubscriberIntClickListener2(subscriber, buttonRes);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // buttonRes is the id stored when the listener was built; which is the button value
        // Android supplies for this click.
        DialogHelper._lambda$null$25(subscriber, buttonRes, dialog, which);
    }
}
