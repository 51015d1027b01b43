package com.teldania.nekso.activities;

import rx.Subscription;
import rx.functions.Func1;

final class ShowAndFinishSubscriptionFunc implements Func1 {
    private final DefaultActivity arg$1;

    private ShowAndFinishSubscriptionFunc(DefaultActivity defaultActivity) {
        this.arg$1 = defaultActivity;
    }

    public static Func1 create(DefaultActivity defaultActivity) {
        return new ShowAndFinishSubscriptionFunc(defaultActivity);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The activity is typed as DefaultActivity, so any DefaultActivity instance can be bound,
        // not only a PaymentActivity.
        return PaymentActivity._lambda$showAndFinish$1(this.arg$1, (Subscription) obj);
    }
}
