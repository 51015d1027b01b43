/*
 * Action1 that captures a Geolocation rather than the activity and passes it, with each emitted
 * GoogleMap, to the static _lambda$null$30_2, so no MainMapActivity instance is held.
 */
package com.teldania.nekso.activities;

import com.teldania.nekso.models.Geolocation;
import com.google.android.gms.maps.GoogleMap;

import rx.functions.Action1;

final class MainMapActivity$$Lambda$47 implements Action1 {
    private final Geolocation arg$1;

    private MainMapActivity$$Lambda$47(Geolocation geolocation) {
        this.arg$1 = geolocation;
    }

    public static Action1 lambdaFactory$(Geolocation geolocation) {
        return new MainMapActivity$$Lambda$47(geolocation);
    }

    public void call(Object obj) {
        MainMapActivity._lambda$null$30_2(this.arg$1, (GoogleMap) obj);
    }
}
