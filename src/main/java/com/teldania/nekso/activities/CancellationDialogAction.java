/*
 * Adapts a PaymentActivity into an RxJava Action1 that casts each emitted item to String and
 * passes it to the activity's showCancellationDialog; any item that is not a String fails the
 * cast.
 */
package com.teldania.nekso.activities;

import rx.functions.Action1;

final class CancellationDialogAction implements Action1 {
    private final PaymentActivity activity;

    private CancellationDialogAction(PaymentActivity activity) {
        this.activity = activity;
    }

    public static Action1 lambdaFactory$(PaymentActivity activity) {
        return new CancellationDialogAction(activity);
    }

    @Override
    public void call(Object obj) {
        this.activity.showCancellationDialog((String) obj);
    }
}
