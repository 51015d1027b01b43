/*
 * Wraps the static PaymentActivity._lambda$getCards$22 as a Func1 over Throwable. It holds no
 * state, so a single shared instance serves every caller.
 */
package com.teldania.nekso.activities;

import rx.functions.Func1;

final class GetCardsErrorFunc implements Func1 {
    private static final GetCardsErrorFunc instance = new GetCardsErrorFunc();

    private GetCardsErrorFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // Any input that is not a Throwable fails this cast with ClassCastException.
        return PaymentActivity._lambda$getCards$22((Throwable) obj);
    }
}
