/*
 * Single-argument function that maps a Subscription to the value returned by
 * DialogHelper._lambda$null$40.
 */
package com.teldania.nekso.utils;

import rx.Subscription;
import rx.functions.Func1;

final class SubscriptionMapper implements Func1 {
    /**
     * The class has no fields, so a single static instance, created when the class initialises,
     * serves every caller.
     */
    private static final SubscriptionMapper instance = new SubscriptionMapper();

    private SubscriptionMapper() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object subscription) {
        return DialogHelper._lambda$null$40((Subscription) subscription);
    }
}
