/*
 * Dialog button listener that stores a subscriber and an activity. On each click it forwards them,
 * subscriber first, with the dialog and the clicked-button value to DialogHelper._lambda$null$36.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Subscriber;

final class SubscriberActivityClickListener2 implements DialogInterface.OnClickListener {
    private final Subscriber subscriber;
    private final DefaultActivity activity;

    private SubscriberActivityClickListener2(Subscriber subscriber, DefaultActivity activity) {
        this.subscriber = subscriber;
        this.activity = activity;
    }

    /**
     * The factory takes the subscriber before the activity, the reverse of the Activity-first
     * listeners in this package.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber subscriber, DefaultActivity activity) {
        return new SubscriberActivityClickListener2(subscriber, activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The subscriber-then-activity order must match the parameters of _lambda$null$36.
        DialogHelper._lambda$null$36(subscriber, activity, dialog, which);
    }
}
