package com.teldania.nekso.utils;

import android.widget.ArrayAdapter;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

/**
 * All five values are fixed at creation. Each new subscription repeats
 * DialogHelper._lambda$showSelectorDialog$20 with the same title, flag, adapter and button.
 */
final class SelectorDialogSubscribe implements Observable.OnSubscribe
{
    private final DefaultActivity activity;
    private final int titleRes;
    private final boolean cancelable;
    private final ArrayAdapter adapter;
    private final int buttonRes;

    private SelectorDialogSubscribe(DefaultActivity activity, int titleRes, boolean cancelable, ArrayAdapter adapter, int buttonRes) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.cancelable = cancelable;
        this.adapter = adapter;
        this.buttonRes = buttonRes;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity, int titleRes, boolean cancelable, ArrayAdapter adapter, int buttonRes) {
        return new SelectorDialogSubscribe(activity, titleRes, cancelable, adapter, buttonRes);
    }

    @Override
    public void call(Object subscriber) {
        // titleRes and buttonRes are both int, so swapping them still compiles. Keep this order
        // matching the DialogHelper parameters.
        DialogHelper._lambda$showSelectorDialog$20(activity, titleRes, cancelable, adapter, buttonRes, (Subscriber) subscriber);
    }
}
