package com.teldania.nekso.activities;

final class ValidateFormFirstRunnable implements Runnable {
    private final PaymentActivity arg$1;

    private ValidateFormFirstRunnable(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Runnable create(PaymentActivity paymentActivity) {
        return new ValidateFormFirstRunnable(paymentActivity);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Uses the activity fixed by create(), so every run targets the same instance.
        PaymentActivity._lambda$validateForm$31(this.arg$1);
    }
}
