/*
 * An Action1 with no state that hands a GoogleMap to the static
 * MainMapActivity._lambda$setupInputMode$25, with no activity involved.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Action1;

final class MainMapActivityLambda26 implements Action1 {
    /**
     * create returns this one instance every time.
     */
    private static final MainMapActivityLambda26 instance = new MainMapActivityLambda26();

    private MainMapActivityLambda26() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object value) {
        MainMapActivity._lambda$setupInputMode$25((GoogleMap) value);
    }
}
