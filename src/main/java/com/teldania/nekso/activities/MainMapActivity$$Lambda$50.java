/*
 * Func1 bound to one MainMapActivity that takes a Void item, which carries no data, and returns
 * the result of _lambda$null$4 for the activity.
 */
package com.teldania.nekso.activities;

import rx.functions.Func1;

final class MainMapActivity$$Lambda$50 implements Func1 {
    private final MainMapActivity arg$1;

    private MainMapActivity$$Lambda$50(MainMapActivity mainMapActivity) {
        this.arg$1 = mainMapActivity;
    }

    public static Func1 lambdaFactory$(MainMapActivity mainMapActivity) {
        return new MainMapActivity$$Lambda$50(mainMapActivity);
    }

    public Object call(Object obj) {
        return MainMapActivity._lambda$null$4(this.arg$1, (Void) obj);
    }
}
