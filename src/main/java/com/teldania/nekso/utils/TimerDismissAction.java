/*
 * Packages an AlertDialog and its CountDownTimer into an Action0 that hands both to
 * DialogHelper._lambda$null$10 when run.
 */
package com.teldania.nekso.utils;

import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;

import rx.functions.Action0;

final class TimerDismissAction implements Action0
{
    private final AlertDialog dialog;
    private final CountDownTimer timer;

    private TimerDismissAction(AlertDialog dialog, CountDownTimer timer) {
        this.dialog = dialog;
        this.timer = timer;
    }

    /**
     * Each call makes a new action bound to that one dialog and timer pair.
     */
    public static Action0 create(AlertDialog dialog, CountDownTimer timer) { return new TimerDismissAction(dialog, timer); }

    @Override
    public void call() {
        DialogHelper._lambda$null$10(dialog, timer);
    }
}
