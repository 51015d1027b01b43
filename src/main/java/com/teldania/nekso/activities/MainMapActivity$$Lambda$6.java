/*
 * Action1 bound to a MainMapActivity: for each Subscription it is given, it calls
 * _lambda$onClick$7 with the activity and that Subscription and returns nothing.
 */
package com.teldania.nekso.activities;

import rx.Subscription;
import rx.functions.Action1;

final class MainMapActivity$$Lambda$6 implements Action1 {
    private final MainMapActivity arg$1;

    private MainMapActivity$$Lambda$6(MainMapActivity mainMapActivity) {
        this.arg$1 = mainMapActivity;
    }

    public static Action1 lambdaFactory$(MainMapActivity mainMapActivity) {
        return new MainMapActivity$$Lambda$6(mainMapActivity);
    }

    public void call(Object obj) {
        MainMapActivity._lambda$onClick$7(this.arg$1, (Subscription) obj);
    }
}
