package com.teldania.nekso.activities;

import com.teldania.nekso.models.RideInfo;

import rx.functions.Func1;

final class RideInfoPaymentInfoFunc implements Func1 {
    private static final RideInfoPaymentInfoFunc instance = new RideInfoPaymentInfoFunc();

    private RideInfoPaymentInfoFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // A null RideInfo throws NullPointerException at getPaymentInfo(); a null PaymentInfo is
        // returned as is.
        return ((RideInfo) obj).getPaymentInfo();
    }
}
