/*
 * Forwards a dialog button click, with the dialog and button index, to DialogHelper._lambda$null$0
 * together with the Subscriber captured at creation.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;

import rx.Subscriber;

final class ClickListenerZero implements DialogInterface.OnClickListener
{
    private final Subscriber subscriber;

    private ClickListenerZero(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Builds a fresh listener on every call; none is shared.
     */
    public static DialogInterface.OnClickListener create(Subscriber subscriber) { return new ClickListenerZero(subscriber); }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper._lambda$null$0(subscriber, dialog, which);
    }
}
