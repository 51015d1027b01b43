/*
 * Implements OnObserverFailure by sending each failure to onError on the subscriber it stores.
 */
package com.teldania.nekso.utils;

import com.teldania.rx.OnObserverFailure;

import rx.Subscriber;

final class SubscriberFailureForwarder2 implements OnObserverFailure {
    private final Subscriber subscriber;

    private SubscriberFailureForwarder2(Subscriber s) {
        this.subscriber = s;
    }

    /**
     * Creates a new forwarder per subscriber, and the stored field is final, so its target never
     * changes.
     */
    public static OnObserverFailure lambdaFactory$(Subscriber observer) {
        return new SubscriberFailureForwarder2(observer);
    }

    @Override
    public void onFail(Throwable e) {
        subscriber.onError(e);
    }
}
