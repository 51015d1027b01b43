/*
 * Subscribe hook for a custom dialog. It stores an activity, a content view, two boolean flags and
 * an Observable when built. For each subscriber it passes all five, in constructor order, plus
 * that subscriber to DialogHelper._lambda$showCustomDialog$13.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

final class ActivityViewBooleanObservable implements Observable.OnSubscribe {
    private final DefaultActivity activity;
    private final View contentView;
    private final boolean waitButtonVisible;
    private final Observable waitButtonOnClick;
    private final boolean outsideCancelable;

    /**
     * The parameter names differ from the field names, and the values are stored by position: view
     * goes to contentView, visible to waitButtonVisible, observable to waitButtonOnClick and
     * cancelable to outsideCancelable.
     */
    private ActivityViewBooleanObservable(DefaultActivity activity, View view, boolean visible, Observable observable, boolean cancelable) {
        this.activity = activity;
        this.contentView = view;
        this.waitButtonVisible = visible;
        this.waitButtonOnClick = observable;
        this.outsideCancelable = cancelable;
    }

    public static Observable.OnSubscribe lambdaFactory$(DefaultActivity activity, View contentView, boolean waitButtonVisible, Observable waitButtonOnClick, boolean outsideCancelable) {
        return new ActivityViewBooleanObservable(activity, contentView, waitButtonVisible, waitButtonOnClick, outsideCancelable);
    }

    @Override
    public void call(Object subscriber) {
        // Both flags are plain booleans, so swapping waitButtonVisible and outsideCancelable here
        // would still compile; the order must match the helper's parameters.
        DialogHelper._lambda$showCustomDialog$13(activity, contentView, waitButtonVisible, waitButtonOnClick, outsideCancelable, (Subscriber) subscriber);
    }
}
