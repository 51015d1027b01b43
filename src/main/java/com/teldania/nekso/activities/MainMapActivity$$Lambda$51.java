/*
 * Func1 capturing a Subscription; each Throwable it receives is passed with that Subscription to
 * _lambda$null$5, and that method's return value becomes this function's result.
 */
package com.teldania.nekso.activities;

import rx.Subscription;
import rx.functions.Func1;

final class MainMapActivity$$Lambda$51 implements Func1 {
    private final Subscription arg$1;

    private MainMapActivity$$Lambda$51(Subscription subscription) {
        this.arg$1 = subscription;
    }

    public static Func1 lambdaFactory$(Subscription subscription) {
        return new MainMapActivity$$Lambda$51(subscription);
    }

    public Object call(Object obj) {
        return MainMapActivity._lambda$null$5(this.arg$1, (Throwable) obj);
    }
}
