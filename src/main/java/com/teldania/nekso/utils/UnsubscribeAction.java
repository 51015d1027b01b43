/*
 * Wraps unsubscribing a given Subscriber as an Action0, so the unsubscribe can be registered as a
 * callback and run later.
 */
package com.teldania.nekso.utils;

import rx.Subscriber;
import rx.functions.Action0;

final class UnsubscribeAction implements Action0
{
    private final Subscriber subscriber;

    private UnsubscribeAction(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action0 create(Subscriber subscriber) {
        return new UnsubscribeAction(subscriber);
    }

    @Override
    public void call() {
        subscriber.unsubscribe();
    }
}
