/*
 * Holds one rx Subscription and exposes it as an Action0; each call hands that same subscription
 * to PaymentActivity._lambda$null$0, so repeated calls all act on one object.
 */
package com.teldania.nekso.activities;

import rx.Subscription;
import rx.functions.Action0;

final class PaymentSubscriptionAction implements Action0 {
    private final Subscription subscription;

    private PaymentSubscriptionAction(Subscription subscription) {
        this.subscription = subscription;
    }

    public static Action0 lambdaFactory$(Subscription subscription) {
        return new PaymentSubscriptionAction(subscription);
    }

    @Override
    public void call() {
        PaymentActivity._lambda$null$0(this.subscription);
    }
}
