package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

/**
 * Subscribe hook that runs DialogHelper._lambda$showWaitDialog$8 anew for each subscription, with
 * the int fixed at creation.
 */
final class ActivityIntObservable implements Observable.OnSubscribe {
    private final DefaultActivity activity;
    private final int value;

    private ActivityIntObservable(DefaultActivity activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    public static Observable.OnSubscribe lambdaFactory$(DefaultActivity activity, int duration) {
        return new ActivityIntObservable(activity, duration);
    }

    @Override
    public void call(Object subscriber) {
        // Raw OnSubscribe hands in Object; a non-Subscriber argument throws ClassCastException.
        DialogHelper._lambda$showWaitDialog$8(activity, value, (Subscriber) subscriber);
    }
}
