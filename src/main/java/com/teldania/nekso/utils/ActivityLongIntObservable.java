package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

/**
 * Deferred subscribe hook whose long and int are fixed at creation and passed unchanged to
 * DialogHelper on every subscription.
 */
final class ActivityLongIntObservable implements Observable.OnSubscribe {
    private final DefaultActivity activity;
    private final long delay;
    private final int priority;

    private ActivityLongIntObservable(DefaultActivity activity, long delay, int priority) {
        this.activity = activity;
        this.delay = delay;
        this.priority = priority;
    }

    public static Observable.OnSubscribe lambdaFactory$(DefaultActivity activity, long delay, int priority) {
        return new ActivityLongIntObservable(activity, delay, priority);
    }

    @Override
    public void call(Object subscriber) {
        // A non-Subscriber argument throws ClassCastException.
        DialogHelper._lambda$showWaitDialog$11(activity, delay, priority, (Subscriber) subscriber);
    }
}
