package com.teldania.nekso.utils;

import android.content.DialogInterface;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Subscriber;

/**
 * Receives the dialog and the clicked button index, and forwards both with the captured subscriber
 * and activity to _lambda$null$55.
 */
final class SubscriberActivityClickListener implements DialogInterface.OnClickListener {
    private final Subscriber subscriber;
    private final DefaultActivity activity;

    private SubscriberActivityClickListener(Subscriber subscriber, DefaultActivity activity) {
        this.subscriber = subscriber;
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(Subscriber subscriber, DefaultActivity activity) {
        return new SubscriberActivityClickListener(subscriber, activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DialogHelper._lambda$null$55(this.subscriber, this.activity, dialogInterface, i);
    }
}
