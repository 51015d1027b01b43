/*
 * Wraps one AlertDialog in an RxJava Action0, and every call dismisses that dialog, so it fits any
 * hook that takes a no-argument action.
 */
package com.teldania.nekso.utils;

import android.support.v7.app.AlertDialog;

import rx.functions.Action0;

final class DismissDialogAction implements Action0 {
    private final AlertDialog dialog;

    private DismissDialogAction(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(AlertDialog dialog) {
        return new DismissDialogAction(dialog);
    }

    @Override
    public void call() {
        this.dialog.dismiss();
    }
}
