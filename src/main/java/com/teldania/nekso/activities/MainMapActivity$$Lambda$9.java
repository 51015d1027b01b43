/*
 * Func1 bound to a MainMapActivity that maps each Address through _lambda$onCameraChange$8 and
 * returns that method's result.
 */
package com.teldania.nekso.activities;

import com.teldania.nekso.models.Address;

import rx.functions.Func1;

final class MainMapActivity$$Lambda$9 implements Func1 {
    private final MainMapActivity arg$1;

    private MainMapActivity$$Lambda$9(MainMapActivity mainMapActivity) {
        this.arg$1 = mainMapActivity;
    }

    public static Func1 lambdaFactory$(MainMapActivity mainMapActivity) {
        return new MainMapActivity$$Lambda$9(mainMapActivity);
    }

    /**
     * The Address is cast before the call, so any other input type throws ClassCastException.
     */
    public Object call(Object obj) {
        return MainMapActivity._lambda$onCameraChange$8(this.arg$1, (Address) obj);
    }
}
