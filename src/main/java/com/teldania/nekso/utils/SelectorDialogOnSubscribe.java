package com.teldania.nekso.utils;

import android.widget.ArrayAdapter;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

/**
 * Captures the selector arguments. Each subscription reruns call, so one instance can show the
 * dialog several times with the same adapter and selectedIndex.
 */
final class SelectorDialogOnSubscribe implements Observable.OnSubscribe {
    private final DefaultActivity activity;
    private final int titleRes;
    private final boolean cancelable;
    private final ArrayAdapter adapter;
    private final int selectedIndex;
    private final int buttonRes;

    private SelectorDialogOnSubscribe(DefaultActivity activity, int titleRes, boolean cancelable, ArrayAdapter adapter, int selectedIndex, int buttonRes) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.cancelable = cancelable;
        this.adapter = adapter;
        this.selectedIndex = selectedIndex;
        this.buttonRes = buttonRes;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity, int titleRes, boolean cancelable, ArrayAdapter adapter, int selectedIndex, int buttonRes) {
        return new SelectorDialogOnSubscribe(activity, titleRes, cancelable, adapter, selectedIndex, buttonRes);
    }

    @Override
    public void call(Object o) {
        // Arguments pass in the constructor's order with the subscriber last. titleRes,
        // selectedIndex and buttonRes are all int, so a swap among them still compiles.
        DialogHelper._lambda$showSelectorDialog$26(this.activity, this.titleRes, this.cancelable, this.adapter, this.selectedIndex, this.buttonRes, (Subscriber) o);
    }
}
