/*
 * Single-argument function that maps a Subscription to the result of DialogHelper._lambda$null$34.
 */
package com.teldania.nekso.utils;

import rx.Subscription;
import rx.functions.Func1;

final class SubscriptionMapper2 implements Func1 {
    /**
     * Since it keeps no state, the same static instance is returned on every factory call.
     */
    private static final SubscriptionMapper2 instance = new SubscriptionMapper2();

    private SubscriptionMapper2() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object subscription) {
        return DialogHelper._lambda$null$34((Subscription) subscription);
    }
}
