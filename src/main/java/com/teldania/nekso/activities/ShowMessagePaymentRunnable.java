package com.teldania.nekso.activities;

final class ShowMessagePaymentRunnable implements Runnable {
    private final PaymentActivity arg$1;

    private ShowMessagePaymentRunnable(PaymentActivity paymentActivity) {
        this.arg$1 = paymentActivity;
    }

    public static Runnable create(PaymentActivity paymentActivity) {
        return new ShowMessagePaymentRunnable(paymentActivity);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Each run repeats the call with the same activity, since nothing here tracks whether it
        // already ran.
        PaymentActivity._lambda$null$35(this.arg$1);
    }
}
