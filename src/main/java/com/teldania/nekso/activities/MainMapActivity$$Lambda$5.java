/*
 * Func1 bound to a MainMapActivity that takes a Subscription and returns what _lambda$onClick$6
 * yields for the activity and that Subscription; any other input throws ClassCastException.
 */
package com.teldania.nekso.activities;

import rx.Subscription;
import rx.functions.Func1;

final class MainMapActivity$$Lambda$5 implements Func1 {
    private final MainMapActivity arg$1;

    private MainMapActivity$$Lambda$5(MainMapActivity mainMapActivity) {
        this.arg$1 = mainMapActivity;
    }

    public static Func1 lambdaFactory$(MainMapActivity mainMapActivity) {
        return new MainMapActivity$$Lambda$5(mainMapActivity);
    }

    public Object call(Object obj) {
        return MainMapActivity._lambda$onClick$6(this.arg$1, (Subscription) obj);
    }
}
