package com.teldania.nekso.activities;

import com.teldania.nekso.models.UserProfile;

import rx.functions.Action1;

final class OnApiFailedUserProfileAction implements Action1 {
    private final PaymentActivity arg$1;

    private OnApiFailedUserProfileAction(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Action1 create(PaymentActivity paymentActivity) {
        return new OnApiFailedUserProfileAction(paymentActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // The item must be a UserProfile or null; any other type throws ClassCastException before
        // the static method is reached.
        PaymentActivity._lambda$onApiFailed$11(this.arg$1, (UserProfile) obj);
    }
}
