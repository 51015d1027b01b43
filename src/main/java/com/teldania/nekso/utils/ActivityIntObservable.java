/*
 * Subscribe hook that stores an activity and a message resource when it is built, then passes
 * both, with each subscriber that arrives through call, to DialogHelper._lambda$showWaitDialog$8.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

final class ActivityIntObservable implements Observable.OnSubscribe {
    private final DefaultActivity activity;
    private final int messageRes;

    private ActivityIntObservable(DefaultActivity activity, int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    /**
     * Returns a new instance on every call, so each observable built from it keeps its own
     * activity and message resource.
     */
    public static Observable.OnSubscribe lambdaFactory$(DefaultActivity activity, int messageRes) {
        return new ActivityIntObservable(activity, messageRes);
    }

    @Override
    public void call(Object subscriber) {
        // The untyped argument is cast to Subscriber, so any other object throws
        // ClassCastException before the helper runs.
        DialogHelper._lambda$showWaitDialog$8(activity, messageRes, (Subscriber) subscriber);
    }
}
