package com.teldania.rx.android.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public final class ContentObservable {

    private ContentObservable() {
    }

    /**
     * Registers a receiver for the filter on every subscription and emits each broadcast it gets.
     * The receiver is unregistered on unsubscribe; the stream never completes by itself.
     */
    public static Observable<Intent> fromBroadcast(final Context context, final IntentFilter filter) {
        return Observable.create((Subscriber<? super Intent> subscriber) -> {
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    subscriber.onNext(intent);
                }
            };

            context.registerReceiver(receiver, filter);
            subscriber.add(Subscriptions.create(() -> context.unregisterReceiver(receiver)));
        });
    }
}
