package com.teldania.nekso.utils;

import android.content.DialogInterface;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Subscriber;

/**
 * Receives the dialog and the clicked button index, and forwards both with the captured subscriber
 * and activity to _lambda$null$55. Same shape as the activity-first listeners, but the factory and
 * the DialogHelper call take the subscriber first; keep that order. Made by lambdaFactory$, it
 * runs _lambda$null$42 instead.
 */
final class SubscriberActivityClickListener implements DialogInterface.OnClickListener {
    private final Subscriber subscriber;
    private final DefaultActivity activity;
    private final boolean mockLocation;

    private SubscriberActivityClickListener(Subscriber subscriber, DefaultActivity activity, boolean mockLocation) {
        this.subscriber = subscriber;
        this.activity = activity;
        this.mockLocation = mockLocation;
    }

    public static DialogInterface.OnClickListener create(Subscriber subscriber, DefaultActivity activity) {
        return new SubscriberActivityClickListener(subscriber, activity, false);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(Subscriber subscriber, DefaultActivity activity) {
        return new SubscriberActivityClickListener(subscriber, activity, true);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Every button click is forwarded with the index unchanged.
        if (mockLocation)
            DialogHelper._lambda$null$42(this.subscriber, this.activity, dialogInterface, i);
        else
            DialogHelper._lambda$null$55(this.subscriber, this.activity, dialogInterface, i);
    }
}
