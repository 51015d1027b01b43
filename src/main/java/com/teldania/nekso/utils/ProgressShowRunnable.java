/*
 * Wraps showing a given ProgressDialog as a Runnable, so it can be posted or run later; each run
 * calls show on that same dialog.
 */
package com.teldania.nekso.utils;

import android.app.ProgressDialog;

final class ProgressShowRunnable implements Runnable
{
    private final ProgressDialog dialog;

    private ProgressShowRunnable(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    public static Runnable create(ProgressDialog dialog) {
        return new ProgressShowRunnable(dialog);
    }

    @Override
    public void run() {
        dialog.show();
    }
}
