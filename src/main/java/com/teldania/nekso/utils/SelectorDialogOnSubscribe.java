package com.teldania.nekso.utils;

import android.widget.ArrayAdapter;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

/**
 * Captures the selector arguments. Each subscription reruns call, so one instance can show the
 * dialog several times with the same adapter, positiveRes and negativeRes.
 */
final class SelectorDialogOnSubscribe implements Observable.OnSubscribe {
    private final DefaultActivity activity;
    private final int titleRes;
    private final boolean cancelable;
    private final ArrayAdapter adapter;
    private final int positiveRes;
    private final int negativeRes;

    private SelectorDialogOnSubscribe(DefaultActivity activity, int titleRes, boolean cancelable, ArrayAdapter adapter, int positiveRes, int negativeRes) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.cancelable = cancelable;
        this.adapter = adapter;
        this.positiveRes = positiveRes;
        this.negativeRes = negativeRes;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity, int titleRes, boolean cancelable, ArrayAdapter adapter, int positiveRes, int negativeRes) {
        return new SelectorDialogOnSubscribe(activity, titleRes, cancelable, adapter, positiveRes, negativeRes);
    }

    @Override
    public void call(Object o) {
        // Arguments pass in the constructor's order with the subscriber last. titleRes,
        // positiveRes and negativeRes are all int, so a swap among them still compiles.
        DialogHelper._lambda$showSelectorDialog$26(this.activity, this.titleRes, this.cancelable, this.adapter, this.positiveRes, this.negativeRes, (Subscriber) o);
    }
}
