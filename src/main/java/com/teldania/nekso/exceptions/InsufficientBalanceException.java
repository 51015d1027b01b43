/*
 * Rewraps a precondition failure with code INSUFFICIENT_BALANCE (665) as an
 * InsufficientBalanceException with error 412.
 */
package com.teldania.nekso.exceptions;

public class InsufficientBalanceException extends PreconditionFailedException {
    public InsufficientBalanceException() {
        super("INSUFFICIENT_BALANCE_EXCEPTION");
    }

    public static Throwable create(Throwable exception) {
        if (exception instanceof PreconditionFailedException) {
            if (((PreconditionFailedException) exception).getCode() == INSUFFICIENT_BALANCE) {
                // The code is written from the constant rather than copied from the input, which
                // gives the same value because the check above guarantees it is 665.
                exception = new InsufficientBalanceException().putError(PreconditionFailedException.CODE).putCode(INSUFFICIENT_BALANCE);
            }
        }
        return exception;
    }
}
