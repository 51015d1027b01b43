/*
 * Dialog button listener that is given an activity and a subscriber when it is built. On each
 * click it forwards both, with the dialog and the clicked-button value, to
 * DialogHelper._lambda$null$44.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Subscriber;

final class ActivitySubscriberClickListener implements DialogInterface.OnClickListener {
    private final DefaultActivity activity;
    private final Subscriber subscriber;

    private ActivitySubscriberClickListener(DefaultActivity activity, Subscriber listener) {
        this.activity = activity;
        this.subscriber = listener;
    }

    /**
     * Builds a fresh listener on each call, so listeners made for different subscribers keep them
     * apart.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(DefaultActivity activity, Subscriber subscriber) {
        return new ActivitySubscriberClickListener(activity, subscriber);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity comes first and the subscriber second, matching the helper's parameter
        // order.
        DialogHelper._lambda$null$44(activity, subscriber, dialog, which);
    }
}
