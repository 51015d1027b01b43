/*
 * Func1 that captures a Subscription and, for each Throwable it receives, returns the result of
 * _lambda$null$22 called with that Subscription and the error.
 */
package com.teldania.nekso.activities;

import rx.Subscription;
import rx.functions.Func1;

final class MainMapActivity$$Lambda$49 implements Func1 {
    private final Subscription arg$1;

    private MainMapActivity$$Lambda$49(Subscription subscription) {
        this.arg$1 = subscription;
    }

    public static Func1 lambdaFactory$(Subscription subscription) {
        return new MainMapActivity$$Lambda$49(subscription);
    }

    public Object call(Object obj) {
        return MainMapActivity._lambda$null$22(this.arg$1, (Throwable) obj);
    }
}
