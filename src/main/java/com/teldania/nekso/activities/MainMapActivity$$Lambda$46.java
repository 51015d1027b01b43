/*
 * Func1 that takes a Throwable and returns whatever _lambda$null$44 makes of it, together with the
 * MainMapActivity and two LatLng values captured by lambdaFactory$.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.model.LatLng;

import rx.functions.Func1;

final class MainMapActivity$$Lambda$46 implements Func1 {
    private final MainMapActivity arg$1;
    private final LatLng arg$2;
    private final LatLng arg$3;

    private MainMapActivity$$Lambda$46(MainMapActivity mainMapActivity, LatLng latLng, LatLng latLng2) {
        this.arg$1 = mainMapActivity;
        this.arg$2 = latLng;
        this.arg$3 = latLng2;
    }

    public static Func1 lambdaFactory$(MainMapActivity mainMapActivity, LatLng latLng, LatLng latLng2) {
        return new MainMapActivity$$Lambda$46(mainMapActivity, latLng, latLng2);
    }

    public Object call(Object obj) {
        // The input must be a Throwable; any other value throws ClassCastException before the
        // activity method runs.
        return MainMapActivity._lambda$null$44(this.arg$1, this.arg$2, this.arg$3, (Throwable) obj);
    }
}
