/*
 * Rewraps a precondition failure with code ESTIMATED_TIME_NOT_COMPLETED (693) as an
 * EstimatedTimeNotCompletedException carrying error 412 and the same code; any other input,
 * including null, is returned unchanged.
 */
package com.teldania.nekso.exceptions;

public class EstimatedTimeNotCompletedException extends PreconditionFailedException {
    public EstimatedTimeNotCompletedException() {
        super("ESTIMATED_TIME_NOT_COMPLETED_EXCEPTION");
    }

    public static Throwable create(Throwable e) {
        if (e instanceof PreconditionFailedException) {
            if (((PreconditionFailedException) e).getCode() == ESTIMATED_TIME_NOT_COMPLETED) {
                e = new EstimatedTimeNotCompletedException().putError(PreconditionFailedException.CODE).putCode(((PreconditionFailedException) e).getCode());
            }
        }
        return e;
    }
}
