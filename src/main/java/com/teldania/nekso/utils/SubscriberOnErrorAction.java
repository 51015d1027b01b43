/*
 * An Action1 that routes an incoming error to the captured subscriber's onError. The argument is
 * cast to Throwable, so a non-Throwable value throws ClassCastException.
 */
package com.teldania.nekso.utils;

import rx.Subscriber;
import rx.functions.Action1;

final class SubscriberOnErrorAction implements Action1 {
    private final Subscriber subscriber;

    private SubscriberOnErrorAction(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new SubscriberOnErrorAction(subscriber);
    }

    @Override
    public void call(Object o) {
        this.subscriber.onError((Throwable) o);
    }
}
