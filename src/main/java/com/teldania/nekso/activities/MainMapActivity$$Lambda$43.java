/*
 * Func1 holding a MainMapActivity and two LatLng values fixed by lambdaFactory$; each call casts
 * its input to GoogleMap and returns whatever _lambda$setupInputMode$45 returns for the four.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import rx.functions.Func1;

final class MainMapActivity$$Lambda$43 implements Func1 {
    private final MainMapActivity arg$1;
    private final LatLng arg$2;
    private final LatLng arg$3;

    private MainMapActivity$$Lambda$43(MainMapActivity mainMapActivity, LatLng latLng, LatLng latLng2) {
        this.arg$1 = mainMapActivity;
        this.arg$2 = latLng;
        this.arg$3 = latLng2;
    }

    public static Func1 lambdaFactory$(MainMapActivity mainMapActivity, LatLng latLng, LatLng latLng2) {
        return new MainMapActivity$$Lambda$43(mainMapActivity, latLng, latLng2);
    }

    /**
     * The LatLng values go in capture order, arg$2 before arg$3; input that is not a GoogleMap
     * throws ClassCastException.
     */
    public Object call(Object obj) {
        return MainMapActivity._lambda$setupInputMode$45(this.arg$1, this.arg$2, this.arg$3, (GoogleMap) obj);
    }
}
