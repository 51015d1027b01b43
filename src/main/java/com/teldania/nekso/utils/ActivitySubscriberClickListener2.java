/*
 * Dialog button listener that holds an activity and a subscriber and, on every click, hands them
 * with the dialog and the clicked-button value to DialogHelper._lambda$null$38.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Subscriber;

final class ActivitySubscriberClickListener2 implements DialogInterface.OnClickListener {
    private final DefaultActivity activity;
    private final Subscriber subscriber;

    private ActivitySubscriberClickListener2(DefaultActivity activity, Subscriber listener) {
        this.activity = activity;
        this.subscriber = listener;
    }

    /**
     * Creates a new listener per call, so each dialog button gets its own activity and subscriber.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(DefaultActivity activity, Subscriber subscriber) {
        return new ActivitySubscriberClickListener2(activity, subscriber);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Same shape as the other Activity-first listeners, but it targets a different helper, so
        // swapping classes changes which handler runs.
        DialogHelper._lambda$null$38(activity, subscriber, dialog, which);
    }
}
