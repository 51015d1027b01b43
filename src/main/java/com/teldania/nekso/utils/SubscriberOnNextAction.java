/*
 * An Action1 that forwards each value to the captured subscriber's onNext after casting it to
 * Boolean, so a value of any other type throws ClassCastException.
 */
package com.teldania.nekso.utils;

import rx.Subscriber;
import rx.functions.Action1;

final class SubscriberOnNextAction implements Action1 {
    private final Subscriber subscriber;

    private SubscriberOnNextAction(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new SubscriberOnNextAction(subscriber);
    }

    @Override
    public void call(Object o) {
        this.subscriber.onNext((Boolean) o);
    }
}
