/*
 * Forwards a dialog button click, with the dialog and button index, to DialogHelper._lambda$null$2
 * together with the Subscriber captured at creation.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;

import rx.Subscriber;

final class ClickListenerTwo implements DialogInterface.OnClickListener
{
    private final Subscriber subscriber;

    private ClickListenerTwo(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Builds a fresh listener on every call.
     */
    public static DialogInterface.OnClickListener create(Subscriber subscriber) { return new ClickListenerTwo(subscriber); }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper._lambda$null$2(subscriber, dialog, which);
    }
}
