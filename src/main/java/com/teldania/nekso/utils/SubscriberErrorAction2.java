/*
 * Single-argument action that passes the throwable it receives to onError on the subscriber it
 * stores.
 */
package com.teldania.nekso.utils;

import rx.Subscriber;
import rx.functions.Action1;

final class SubscriberErrorAction2 implements Action1 {
    private final Subscriber subscriber;

    private SubscriberErrorAction2(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Builds a new action for each subscriber, so each error goes only to the subscriber it was
     * built with.
     */
    public static Action1 lambdaFactory$(Subscriber subscriber) {
        return new SubscriberErrorAction2(subscriber);
    }

    @Override
    public void call(Object throwable) {
        subscriber.onError((Throwable) throwable);
    }
}
