package com.teldania.nekso.activities;

import com.teldania.nekso.models.Address;

import rx.functions.Func1;

final class MainMapActivity$$Lambda$7 implements Func1 {
    /**
     * Holds no state, so one shared instance is handed to every caller.
     */
    private static final MainMapActivity$$Lambda$7 instance = new MainMapActivity$$Lambda$7();

    private MainMapActivity$$Lambda$7() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        // Drops only null results: an address without a street still reaches the screen, which
        // then keeps it from being set as the pickup (mLocationFound).
        return Boolean.valueOf((Address) obj != null);
    }
}
