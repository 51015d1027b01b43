/*
 * Action1 bound to one MainMapActivity: each emitted value is cast to Boolean and handed, with the
 * activity, to _lambda$setupInputMode$47, which does the work.
 */
package com.teldania.nekso.activities;

import rx.functions.Action1;

final class MainMapActivity$$Lambda$44 implements Action1 {
    private final MainMapActivity arg$1;

    private MainMapActivity$$Lambda$44(MainMapActivity mainMapActivity) {
        this.arg$1 = mainMapActivity;
    }

    public static Action1 lambdaFactory$(MainMapActivity mainMapActivity) {
        return new MainMapActivity$$Lambda$44(mainMapActivity);
    }

    public void call(Object obj) {
        MainMapActivity._lambda$setupInputMode$47(this.arg$1, (Boolean) obj);
    }
}
