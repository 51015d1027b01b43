/*
 * Dialog button listener that stores a subscriber and a button resource id. On each click it
 * forwards both, with the dialog and the clicked-button value, to DialogHelper._lambda$null$24.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;

import rx.Subscriber;

final class SubscriberIntClickListener implements DialogInterface.OnClickListener {
    private final Subscriber subscriber;
    private final int buttonRes;

    private SubscriberIntClickListener(Subscriber subscriber, int buttonRes) {
        this.subscriber = subscriber;
        this.buttonRes = buttonRes;
    }

    /**
     * Builds a new listener on each call, so listeners made for different buttons each keep their
     * own buttonRes.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber subscriber, int buttonRes) {
        return new SubscriberIntClickListener(subscriber, buttonRes);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The int is the button's res id, not the clicked button's index.
        DialogHelper._lambda$null$24(subscriber, buttonRes, dialog, which);
    }
}
