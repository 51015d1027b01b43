/*
 * Single-argument action that reports a throwable to onError on the subscriber it stores, so an
 * error callback can end that subscriber's stream.
 */
package com.teldania.nekso.utils;

import rx.Subscriber;
import rx.functions.Action1;

final class SubscriberErrorAction implements Action1 {
    private final Subscriber subscriber;

    private SubscriberErrorAction(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 lambdaFactory$(Subscriber subscriber) {
        return new SubscriberErrorAction(subscriber);
    }

    @Override
    public void call(Object throwable) {
        // A non-Throwable argument throws ClassCastException here and never reaches onError.
        subscriber.onError((Throwable) throwable);
    }
}
