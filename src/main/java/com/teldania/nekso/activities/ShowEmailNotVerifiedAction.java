package com.teldania.nekso.activities;

import rx.functions.Action1;

final class ShowEmailNotVerifiedAction implements Action1 {
    private final PaymentActivity arg$1;
    private final String arg$2;

    private ShowEmailNotVerifiedAction(PaymentActivity paymentActivity, String str) {
        this.arg$1 = paymentActivity;
        // The string is fixed here and reused for every later Boolean item, so a new text needs a
        // new instance.
        this.arg$2 = str;
    }

    public static Action1 create(PaymentActivity paymentActivity, String str) {
        return new ShowEmailNotVerifiedAction(paymentActivity, str);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        PaymentActivity._lambda$showEmailNotVerified$19(this.arg$1, this.arg$2, (Boolean) obj);
    }
}
