/*
 * Subscribe hook that stores an activity, a long time value and a message resource when it is
 * built, then passes all three, with each arriving subscriber, to
 * DialogHelper._lambda$showWaitDialog$11.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

final class ActivityLongIntObservable implements Observable.OnSubscribe {
    private final DefaultActivity activity;
    /**
     * Stored as a long and forwarded unchanged; this class applies no unit, bound or check to it.
     */
    private final long time;
    private final int messageRes;

    private ActivityLongIntObservable(DefaultActivity activity, long time, int messageRes) {
        this.activity = activity;
        this.time = time;
        this.messageRes = messageRes;
    }

    public static Observable.OnSubscribe lambdaFactory$(DefaultActivity activity, long time, int messageRes) {
        return new ActivityLongIntObservable(activity, time, messageRes);
    }

    @Override
    public void call(Object subscriber) {
        // The raw subscriber is cast before the call, and the arguments go in constructor order:
        // activity, time, message resource.
        DialogHelper._lambda$showWaitDialog$11(activity, time, messageRes, (Subscriber) subscriber);
    }
}
