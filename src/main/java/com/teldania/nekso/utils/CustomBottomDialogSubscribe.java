/*
 * Serves as the subscribe action of an Observable: each time a Subscriber subscribes, it hands the
 * activity and adapter fixed at creation, plus that Subscriber, to
 * DialogHelper._lambda$showCustomBottomDialog$15.
 */
package com.teldania.nekso.utils;

import android.support.v7.widget.RecyclerView;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;
import rx.Subscriber;

final class CustomBottomDialogSubscribe implements Observable.OnSubscribe
{
    private final DefaultActivity activity;
    private final RecyclerView.Adapter adapter;

    private CustomBottomDialogSubscribe(DefaultActivity activity, RecyclerView.Adapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public static Observable.OnSubscribe create(DefaultActivity activity, RecyclerView.Adapter adapter) {
        return new CustomBottomDialogSubscribe(activity, adapter);
    }

    @Override
    public void call(Object subscriber) {
        // The cast relies on RxJava passing a Subscriber here, as the OnSubscribe contract does.
        DialogHelper._lambda$showCustomBottomDialog$15(activity, adapter, (Subscriber) subscriber);
    }
}
