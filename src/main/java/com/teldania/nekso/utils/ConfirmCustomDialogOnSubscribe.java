/*
 * Carries a layout resource and two button resources for a custom confirmation dialog. On every
 * subscription it forwards them, with the activity and the subscriber, to
 * DialogHelper._lambda$showConfirmCustomDialog$7.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

final class ConfirmCustomDialogOnSubscribe implements Observable.OnSubscribe {
    private final DefaultActivity activity;
    /**
     * Resource ids are stored as given, with no check that they are nonzero or exist.
     */
    private final int layoutRes;
    private final int positiveRes;
    private final int negativeRes;

    private ConfirmCustomDialogOnSubscribe(DefaultActivity activity, int layoutRes, int positiveRes, int negativeRes) {
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.positiveRes = positiveRes;
        this.negativeRes = negativeRes;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity, int layoutRes, int positiveRes, int negativeRes) {
        return new ConfirmCustomDialogOnSubscribe(activity, layoutRes, positiveRes, negativeRes);
    }

    /**
     * Throws ClassCastException if the Object received is not a Subscriber.
     */
    @Override
    public void call(Object o) {
        // A swap among layoutRes, positiveRes and negativeRes compiles without error, so keep this
        // order.
        DialogHelper._lambda$showConfirmCustomDialog$7(this.activity, this.layoutRes, this.positiveRes, this.negativeRes, (Subscriber) o);
    }
}
