package com.teldania.nekso.utils;

import android.content.DialogInterface;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Subscriber;

/**
 * Same shape as the activity-first listeners, but the factory and the DialogHelper call take the
 * subscriber first; keep that order.
 */
final class SubscriberActivityClickListener implements DialogInterface.OnClickListener {
    private final Subscriber subscriber;
    private final DefaultActivity activity;

    private SubscriberActivityClickListener(Subscriber subscriber, DefaultActivity activity) {
        this.subscriber = subscriber;
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber subscriber, DefaultActivity activity) {
        return new SubscriberActivityClickListener(subscriber, activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button click is forwarded with the index unchanged.
        DialogHelper._lambda$null$42(subscriber, activity, dialog, which);
    }
}
