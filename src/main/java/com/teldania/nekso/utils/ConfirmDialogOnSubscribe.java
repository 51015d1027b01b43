/*
 * Defers a confirmation dialog. On each subscription the captured activity, title resource,
 * message string and two button resources are sent with the subscriber to
 * DialogHelper._lambda$showConfirmDialog$4.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

final class ConfirmDialogOnSubscribe implements Observable.OnSubscribe {
    private final DefaultActivity activity;
    private final int titleRes;
    private final String message;
    private final int positiveRes;
    private final int negativeRes;

    private ConfirmDialogOnSubscribe(DefaultActivity activity, int titleRes, String message, int positiveRes, int negativeRes) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.message = message;
        this.positiveRes = positiveRes;
        this.negativeRes = negativeRes;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity, int titleRes, String message, int positiveRes, int negativeRes) {
        return new ConfirmDialogOnSubscribe(activity, titleRes, message, positiveRes, negativeRes);
    }

    @Override
    public void call(Object o) {
        // titleRes, positiveRes and negativeRes are all int, so swapping them still compiles. Keep
        // the constructor's order, with the subscriber last.
        DialogHelper._lambda$showConfirmDialog$4(this.activity, this.titleRes, this.message, this.positiveRes, this.negativeRes, (Subscriber) o);
    }
}
