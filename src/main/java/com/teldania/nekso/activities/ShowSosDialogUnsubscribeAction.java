package com.teldania.nekso.activities;

import rx.Subscription;
import rx.functions.Action0;

final class ShowSosDialogUnsubscribeAction implements Action0 {
    private final Subscription arg$1;

    private ShowSosDialogUnsubscribeAction(Subscription subscription) {
        this.arg$1 = subscription;
    }

    /**
     * Each call creates a separate action tied to the given Subscription.
     */
    public static Action0 create(Subscription subscription) {
        return new ShowSosDialogUnsubscribeAction(subscription);
    }

    @Override // rx.functions.Action0
    public void call() {
        PaymentActivity._lambda$null$16_2(this.arg$1);
    }
}
