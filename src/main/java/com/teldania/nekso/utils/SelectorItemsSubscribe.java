package com.teldania.nekso.utils;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

final class SelectorItemsSubscribe implements Observable.OnSubscribe
{
    private final DefaultActivity activity;
    private final int titleId;
    /**
     * The array is stored by reference, so changes made after create are seen by later
     * subscriptions.
     */
    private final String[] items;
    private final int checkedItem;
    private final int requestCode;

    private SelectorItemsSubscribe(DefaultActivity activity, int titleId, String[] items, int checkedItem, int requestCode) {
        this.activity = activity;
        this.titleId = titleId;
        this.items = items;
        this.checkedItem = checkedItem;
        this.requestCode = requestCode;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity, int titleId, String[] items, int checkedItem, int requestCode) {
        return new SelectorItemsSubscribe(activity, titleId, items, checkedItem, requestCode);
    }

    @Override
    public void call(Object subscriber) {
        // titleId, checkedItem and requestCode are all int. A mistaken reorder compiles silently,
        // so keep the order matching DialogHelper.
        DialogHelper._lambda$showSelectorDialog$23(activity, titleId, items, checkedItem, requestCode, (Subscriber) subscriber);
    }
}
