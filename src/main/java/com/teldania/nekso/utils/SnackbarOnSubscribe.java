/*
 * Defers a snackbar until subscription, when the captured activity, message resource, duration and
 * action resource are sent with the subscriber to DialogHelper._lambda$showSnackbar$28. Every
 * subscription repeats that call with the same values.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

final class SnackbarOnSubscribe implements Observable.OnSubscribe {
    private final DefaultActivity activity;
    private final int messageRes;
    /**
     * Passed on untouched, with no range check here, so any int the caller supplies reaches
     * DialogHelper.
     */
    private final int duration;
    private final int actionRes;

    private SnackbarOnSubscribe(DefaultActivity activity, int messageRes, int duration, int actionRes) {
        this.activity = activity;
        this.messageRes = messageRes;
        this.duration = duration;
        this.actionRes = actionRes;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity, int messageRes, int duration, int actionRes) {
        return new SnackbarOnSubscribe(activity, messageRes, duration, actionRes);
    }

    @Override
    public void call(Object o) {
        // messageRes, duration and actionRes are all int, so keep this order. A swap compiles
        // but passes the wrong value.
        DialogHelper._lambda$showSnackbar$28(this.activity, this.messageRes, this.duration, this.actionRes, (Subscriber) o);
    }
}
