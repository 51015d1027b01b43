/*
 * Single-argument function that stores a Subscription and maps each incoming throwable to whatever
 * DialogHelper._lambda$null$39 returns for that subscription and throwable.
 */
package com.teldania.nekso.utils;

import rx.Subscription;
import rx.functions.Func1;

final class SubscriptionErrorMapper implements Func1 {
    private final Subscription subscription;

    private SubscriptionErrorMapper(Subscription subscription) {
        this.subscription = subscription;
    }

    public static Func1 lambdaFactory$(Subscription subscription) {
        return new SubscriptionErrorMapper(subscription);
    }

    @Override
    public Object call(Object throwable) {
        // The helper's return value becomes this function's result; input that is not a Throwable
        // throws ClassCastException.
        return DialogHelper._lambda$null$39(subscription, (Throwable) throwable);
    }
}
