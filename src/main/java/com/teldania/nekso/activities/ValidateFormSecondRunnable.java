package com.teldania.nekso.activities;

final class ValidateFormSecondRunnable implements Runnable {
    private final PaymentActivity arg$1;

    private ValidateFormSecondRunnable(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Runnable create(PaymentActivity paymentActivity) {
        return new ValidateFormSecondRunnable(paymentActivity);
    }

    @Override // java.lang.Runnable
    public void run() {
        // The same activity is passed on every run, since the field is final.
        PaymentActivity._lambda$validateForm$32(this.arg$1);
    }
}
