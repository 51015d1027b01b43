package com.teldania.nekso.activities;

final class OnCancelChooseCreditCardRunnable implements Runnable {
    private final PaymentActivity arg$1;

    private OnCancelChooseCreditCardRunnable(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Runnable create(PaymentActivity paymentActivity) {
        return new OnCancelChooseCreditCardRunnable(paymentActivity);
    }

    @Override // java.lang.Runnable
    public void run() {
        // The same activity is used on every run, since the field is final.
        PaymentActivity._lambda$onCancelChooseCreditCard$14(this.arg$1);
    }
}
