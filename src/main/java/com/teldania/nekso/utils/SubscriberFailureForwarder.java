/*
 * Adapts an OnObserverFailure callback to rx: every failure passed to onFail goes straight to
 * onError on the subscriber this object stores.
 */
package com.teldania.nekso.utils;

import com.teldania.rx.OnObserverFailure;

import rx.Subscriber;

final class SubscriberFailureForwarder implements OnObserverFailure {
    private final Subscriber subscriber;

    private SubscriberFailureForwarder(Subscriber s) {
        this.subscriber = s;
    }

    /**
     * The argument is named observer here but is stored as the subscriber that receives each
     * failure.
     */
    public static OnObserverFailure lambdaFactory$(Subscriber observer) {
        return new SubscriberFailureForwarder(observer);
    }

    @Override
    public void onFail(Throwable e) {
        subscriber.onError(e);
    }
}
