package com.teldania.rx;

/**
 * Receives the errors of a stream; every {@link RxHelper} onFail helper reports to it.
 */
public interface OnObserverFailure {
    void onFail(Throwable ex);
}
