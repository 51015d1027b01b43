/*
 * Dialog button listener that holds an activity and a subscriber and passes them, with the dialog
 * and the clicked-button value, to DialogHelper._lambda$null$32 whenever the button is clicked.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Subscriber;

final class ActivitySubscriberClickListener3 implements DialogInterface.OnClickListener {
    private final DefaultActivity activity;
    private final Subscriber subscriber;

    private ActivitySubscriberClickListener3(DefaultActivity activity, Subscriber listener) {
        this.activity = activity;
        this.subscriber = listener;
    }

    /**
     * Each call returns a separate listener, and its fields are final, so the activity and
     * subscriber stay fixed for its lifetime.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(DefaultActivity activity, Subscriber subscriber) {
        return new ActivitySubscriberClickListener3(activity, subscriber);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the helper target sets this class apart from the other Activity-first click
        // listeners in this package.
        DialogHelper._lambda$null$32(activity, subscriber, dialog, which);
    }
}
