/*
 * A Runnable that shows the AlertDialog given at creation each time it runs, so showing can be
 * handed to anything that accepts a Runnable.
 */
package com.teldania.nekso.utils;

import android.support.v7.app.AlertDialog;

final class ShowDialogRunnable implements Runnable {
    private final AlertDialog dialog;

    private ShowDialogRunnable(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static Runnable create(AlertDialog dialog) {
        return new ShowDialogRunnable(dialog);
    }

    @Override
    public void run() {
        this.dialog.show();
    }
}
