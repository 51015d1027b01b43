package com.teldania.nekso.activities;

import rx.Subscription;
import rx.functions.Func1;

final class ShowSosDialogSubscriptionFunc implements Func1 {
    private final PaymentActivity arg$1;

    private ShowSosDialogSubscriptionFunc(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Func1 create(PaymentActivity paymentActivity) {
        return new ShowSosDialogSubscriptionFunc(paymentActivity);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The activity argument comes first and the item second, matching the static method's
        // signature.
        return PaymentActivity._lambda$showSOSDialog$17(this.arg$1, (Subscription) obj);
    }
}
