/*
 * Dialog button listener that holds an activity and a subscriber and, on each click, forwards them
 * with the dialog and the clicked-button value to DialogHelper._lambda$null$29.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Subscriber;

final class ActivitySubscriberClickListener4 implements DialogInterface.OnClickListener {
    private final DefaultActivity activity;
    private final Subscriber subscriber;

    private ActivitySubscriberClickListener4(DefaultActivity activity, Subscriber listener) {
        this.activity = activity;
        this.subscriber = listener;
    }

    /**
     * Returns a new listener on every call, so each one keeps the activity and subscriber it was
     * built with.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(DefaultActivity activity, Subscriber subscriber) {
        return new ActivitySubscriberClickListener4(activity, subscriber);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The argument order is activity, subscriber, dialog, which; the helper's parameters must
        // follow that order.
        DialogHelper._lambda$null$29(activity, subscriber, dialog, which);
    }
}
