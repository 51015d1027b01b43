/*
 * A Func1 with no state that maps an Rx Subscription through the static
 * MainMapActivity._lambda$closeApplication$23.
 */
package com.teldania.nekso.activities;

import rx.Subscription;
import rx.functions.Func1;

final class MainMapActivityLambda24 implements Func1 {
    /**
     * It captures nothing, so a single shared instance is reused.
     */
    private static final MainMapActivityLambda24 instance = new MainMapActivityLambda24();

    private MainMapActivityLambda24() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        // The result goes back to the Rx operator as an Object.
        return MainMapActivity._lambda$closeApplication$23((Subscription) value);
    }
}
