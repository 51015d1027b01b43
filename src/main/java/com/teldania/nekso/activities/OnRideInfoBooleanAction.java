package com.teldania.nekso.activities;

import com.teldania.nekso.models.RideInfo;

import rx.functions.Action1;

final class OnRideInfoBooleanAction implements Action1 {
    private final PaymentActivity arg$1;
    private final RideInfo arg$2;

    private OnRideInfoBooleanAction(PaymentActivity paymentActivity, RideInfo rideInfo) {
        this.arg$1 = paymentActivity;
        // The RideInfo reference is fixed here, so every later Boolean item is paired with this
        // same object.
        this.arg$2 = rideInfo;
    }

    public static Action1 create(PaymentActivity paymentActivity, RideInfo rideInfo) {
        return new OnRideInfoBooleanAction(paymentActivity, rideInfo);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        PaymentActivity._lambda$null$8(this.arg$1, this.arg$2, (Boolean) obj);
    }
}
