/*
 * Adapts an RxJava Action1 to MainMapActivity: lambdaFactory$ captures one activity, and each call
 * casts its argument to GoogleMap and passes both to _lambda$setupInputMode$43.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Action1;

final class MainMapActivity$$Lambda$42 implements Action1 {
    private final MainMapActivity arg$1;

    private MainMapActivity$$Lambda$42(MainMapActivity mainMapActivity) {
        this.arg$1 = mainMapActivity;
    }

    public static Action1 lambdaFactory$(MainMapActivity mainMapActivity) {
        return new MainMapActivity$$Lambda$42(mainMapActivity);
    }

    public void call(Object obj) {
        MainMapActivity._lambda$setupInputMode$43(this.arg$1, (GoogleMap) obj);
    }
}
