/*
 * No-argument action that dismisses the Snackbar it was built with each time it is invoked.
 */
package com.teldania.nekso.utils;

import android.support.design.widget.Snackbar;

import rx.functions.Action0;

final class SnackbarDismissAction implements Action0 {
    private final Snackbar snackbar;

    private SnackbarDismissAction(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /**
     * A new action for each Snackbar; each one dismisses only the bar it was given.
     */
    public static Action0 lambdaFactory$(Snackbar snackbar) {
        return new SnackbarDismissAction(snackbar);
    }

    @Override
    public void call() {
        snackbar.dismiss();
    }
}
