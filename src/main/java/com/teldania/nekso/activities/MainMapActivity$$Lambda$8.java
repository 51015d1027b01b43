/*
 * Action1 that writes each Address it receives into a shared AtomicReference, so code holding the
 * same reference can read the latest value afterwards.
 */
package com.teldania.nekso.activities;

import com.teldania.nekso.models.Address;

import java.util.concurrent.atomic.AtomicReference;

import rx.functions.Action1;

final class MainMapActivity$$Lambda$8 implements Action1 {
    private final AtomicReference arg$1;

    private MainMapActivity$$Lambda$8(AtomicReference atomicReference) {
        this.arg$1 = atomicReference;
    }

    public static Action1 lambdaFactory$(AtomicReference atomicReference) {
        return new MainMapActivity$$Lambda$8(atomicReference);
    }

    public void call(Object obj) {
        // Each call overwrites the previous value rather than keeping it, and a null Address
        // clears the reference.
        this.arg$1.set((Address) obj);
    }
}
