/*
 * A stateless Func2 shared through one static instance, which casts both inputs to Boolean and
 * returns what DialogHelper._lambda$null$47 yields.
 */
package com.teldania.nekso.utils;

import rx.functions.Func2;

final class BooleanCombineFunc implements Func2 {
    private static final BooleanCombineFunc instance = new BooleanCombineFunc();

    private BooleanCombineFunc() {
    }

    public static Func2 create() {
        return instance;
    }

    @Override
    public Object call(Object obj, Object obj2) {
        return DialogHelper._lambda$null$47((Boolean) obj, (Boolean) obj2);
    }
}
