/*
 * Action1 bound to one MainMapActivity that forwards each emitted GoogleMap to _lambda$null$46; it
 * holds nothing but the activity, and each lambdaFactory$ call builds a new wrapper.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Action1;

final class MainMapActivity$$Lambda$45 implements Action1 {
    private final MainMapActivity arg$1;

    private MainMapActivity$$Lambda$45(MainMapActivity mainMapActivity) {
        this.arg$1 = mainMapActivity;
    }

    public static Action1 lambdaFactory$(MainMapActivity mainMapActivity) {
        return new MainMapActivity$$Lambda$45(mainMapActivity);
    }

    public void call(Object obj) {
        MainMapActivity._lambda$null$46(this.arg$1, (GoogleMap) obj);
    }
}
