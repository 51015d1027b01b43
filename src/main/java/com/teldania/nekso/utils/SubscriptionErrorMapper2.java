/*
 * Single-argument function that stores a Subscription and maps each incoming throwable to the
 * result of DialogHelper._lambda$null$33 for that subscription and throwable.
 */
package com.teldania.nekso.utils;

import rx.Subscription;
import rx.functions.Func1;

final class SubscriptionErrorMapper2 implements Func1 {
    private final Subscription subscription;

    private SubscriptionErrorMapper2(Subscription subscription) {
        this.subscription = subscription;
    }

    /**
     * Creates a new mapper per Subscription, so each one reports on its own subscription only.
     */
    public static Func1 lambdaFactory$(Subscription subscription) {
        return new SubscriptionErrorMapper2(subscription);
    }

    @Override
    public Object call(Object throwable) {
        return DialogHelper._lambda$null$33(subscription, (Throwable) throwable);
    }
}
