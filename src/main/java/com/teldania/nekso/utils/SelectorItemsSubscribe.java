/*
 * Acts as an Observable subscribe action: on each subscription it passes the activity, title
 * resource, item array, and positive and negative resource ids fixed at creation, along with the
 * new Subscriber, to DialogHelper._lambda$showSelectorDialog$23.
 */
package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

final class SelectorItemsSubscribe implements Observable.OnSubscribe
{
    private final DefaultActivity activity;
    private final int titleRes;
    /**
     * The array reference is stored as given, so later changes the caller makes to it appear in
     * subsequent subscriptions.
     */
    private final String[] items;
    private final int positiveRes;
    private final int negativeRes;

    private SelectorItemsSubscribe(DefaultActivity activity, int titleRes, String[] items, int positiveRes, int negativeRes) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.items = items;
        this.positiveRes = positiveRes;
        this.negativeRes = negativeRes;
    }

    /**
     * Every subscription to the resulting Observable reuses these same five values.
     */
    public static Observable.OnSubscribe create(DefaultActivity activity, int titleRes, String[] items, int positiveRes, int negativeRes) {
        return new SelectorItemsSubscribe(activity, titleRes, items, positiveRes, negativeRes);
    }

    @Override
    public void call(Object subscriber) {
        // titleRes, positiveRes and negativeRes are all int. A mistaken reorder compiles silently,
        // so keep the order matching DialogHelper.
        DialogHelper._lambda$showSelectorDialog$23(activity, titleRes, items, positiveRes, negativeRes, (Subscriber) subscriber);
    }
}
