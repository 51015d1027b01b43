package com.teldania.nekso.activities;

import com.teldania.nekso.exceptions.NeksoException;

final class OnApiFailedRunnable implements Runnable {
    private final PaymentActivity arg$1;
    /**
     * The exception reference is stored as given and handed over unchanged on every run().
     */
    private final NeksoException arg$2;

    private OnApiFailedRunnable(PaymentActivity paymentActivity, NeksoException neksoException) {
        this.arg$1 = paymentActivity;
        this.arg$2 = neksoException;
    }

    public static Runnable create(PaymentActivity paymentActivity, NeksoException neksoException) {
        return new OnApiFailedRunnable(paymentActivity, neksoException);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Calling run() twice passes the same pair twice; nothing here prevents repeated calls.
        PaymentActivity._lambda$onApiFailed$12(this.arg$1, this.arg$2);
    }
}
