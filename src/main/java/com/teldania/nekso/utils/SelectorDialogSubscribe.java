package com.teldania.nekso.utils;

import android.widget.ArrayAdapter;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

/**
 * All five values are fixed at creation. Each new subscription repeats
 * DialogHelper._lambda$showSelectorDialog$20 with the same title, flag, adapter and selection.
 */
final class SelectorDialogSubscribe implements Observable.OnSubscribe
{
    private final DefaultActivity activity;
    private final int titleId;
    private final boolean multiple;
    private final ArrayAdapter adapter;
    private final int selection;

    private SelectorDialogSubscribe(DefaultActivity activity, int titleId, boolean multiple, ArrayAdapter adapter, int selection) {
        this.activity = activity;
        this.titleId = titleId;
        this.multiple = multiple;
        this.adapter = adapter;
        this.selection = selection;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity, int titleId, boolean multiple, ArrayAdapter adapter, int selection) {
        return new SelectorDialogSubscribe(activity, titleId, multiple, adapter, selection);
    }

    @Override
    public void call(Object subscriber) {
        // titleId and selection are both int, so swapping them still compiles. Keep this order
        // matching the DialogHelper parameters.
        DialogHelper._lambda$showSelectorDialog$20(activity, titleId, multiple, adapter, selection, (Subscriber) subscriber);
    }
}
