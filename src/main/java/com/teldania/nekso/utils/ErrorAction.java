/*
 * Adapts an Action1 error callback to a Subscriber, passing each received error to that
 * Subscriber's onError.
 */
package com.teldania.nekso.utils;

import rx.Subscriber;
import rx.functions.Action1;

final class ErrorAction implements Action1
{
    private final Subscriber subscriber;

    private ErrorAction(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static Action1 create(Subscriber subscriber) {
        return new ErrorAction(subscriber);
    }

    /**
     * The cast throws ClassCastException if anything other than a Throwable is passed.
     */
    @Override
    public void call(Object error) { subscriber.onError((Throwable) error); }
}
