/*
 * Bridges the OnObserverFailure callback to RxJava. Any Throwable reported through onFail goes
 * straight to the captured subscriber's onError, which ends that subscriber's stream.
 */
package com.teldania.nekso.utils;

import com.teldania.rx.OnObserverFailure;

import rx.Subscriber;

final class ObserverFailureHandler implements OnObserverFailure {
    private final Subscriber subscriber;

    private ObserverFailureHandler(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static OnObserverFailure create(Subscriber subscriber) {
        return new ObserverFailureHandler(subscriber);
    }

    @Override
    public void onFail(Throwable th) {
        this.subscriber.onError(th);
    }
}
