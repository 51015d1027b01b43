/*
 * Rewraps a precondition failure whose code is in a fixed corporate set as a CorporateException
 * that keeps that code and has error set to 412 (PreconditionFailedException.CODE).
 */
package com.teldania.nekso.exceptions;

import java.util.Arrays;
import java.util.List;

public class CorporateException extends PreconditionFailedException {
    private static final List<Integer> CODES = Arrays.asList(
            CORPORATE_TIME_NOT_ALLOWED,
            INSUFFICIENT_BALANCE,
            CORPORATE_MAX_AMOUNT_REACHED,
            CORPORATE_SUSPENDED,
            CORPORATE_EMPLOYEE_SUSPENDED
    );

    public CorporateException() {
        super("CORPORATE_EXCEPTION");
    }

    public static Throwable create(Throwable e) {
        if (e instanceof PreconditionFailedException) {
            // A 665 code also matches InsufficientBalanceException.create, and the result here is
            // still a PreconditionFailedException with code 665, so running that helper afterwards
            // would rewrap it again.
            if (CODES.contains(((PreconditionFailedException) e).getCode())){
                e = new CorporateException().putError(PreconditionFailedException.CODE).putCode(((PreconditionFailedException) e).getCode());
            }
        }
        return e;
    }
}
