/*
 * Runnable wrapping one MainMapActivity; run calls _lambda$null$27_2 with it, so that work happens
 * on whichever thread runs this Runnable.
 */
package com.teldania.nekso.activities;

final class MainMapActivity$$Lambda$48 implements Runnable {
    private final MainMapActivity arg$1;

    private MainMapActivity$$Lambda$48(MainMapActivity mainMapActivity) {
        this.arg$1 = mainMapActivity;
    }

    public static Runnable lambdaFactory$(MainMapActivity mainMapActivity) {
        return new MainMapActivity$$Lambda$48(mainMapActivity);
    }

    public void run() {
        MainMapActivity._lambda$null$27_2(this.arg$1);
    }
}
