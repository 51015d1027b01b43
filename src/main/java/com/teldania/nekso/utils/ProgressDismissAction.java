/*
 * Wraps dismissal of a given ProgressDialog as an RxJava Action0, so the dismissal can be passed
 * wherever an Action0 is accepted.
 */
package com.teldania.nekso.utils;

import android.app.ProgressDialog;

import rx.functions.Action0;

final class ProgressDismissAction implements Action0
{
    private final ProgressDialog dialog;

    private ProgressDismissAction(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(ProgressDialog dialog) { return new ProgressDismissAction(dialog); }

    @Override
    public void call() { dialog.dismiss(); }
}
