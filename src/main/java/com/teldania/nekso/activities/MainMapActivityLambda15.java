/*
 * A Func1 with no state that maps a Boolean through the static
 * MainMapActivity._lambda$setupSubscriptions$13.
 */
package com.teldania.nekso.activities;

import rx.functions.Func1;

final class MainMapActivityLambda15 implements Func1 {
    /**
     * It holds no activity, so one shared instance serves every caller.
     */
    private static final MainMapActivityLambda15 instance = new MainMapActivityLambda15();

    private MainMapActivityLambda15() {
    }

    public static Func1 create() {
        // Returns the same object on every call.
        return instance;
    }

    @Override
    public Object call(Object value) {
        return MainMapActivity._lambda$setupSubscriptions$13((Boolean) value);
    }
}
