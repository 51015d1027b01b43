/*
 * Wraps a PaymentActivity as a Runnable whose run hands the held activity to
 * PaymentActivity._lambda$null$7; instances are created only through lambdaFactory$.
 */
package com.teldania.nekso.activities;

final class PaymentActivityRunnable implements Runnable {
    private final PaymentActivity activity;

    private PaymentActivityRunnable(PaymentActivity activity) {
        this.activity = activity;
    }

    public static Runnable lambdaFactory$(PaymentActivity activity) {
        return new PaymentActivityRunnable(activity);
    }

    @Override
    public void run() {
        PaymentActivity._lambda$null$7(this.activity);
    }
}
