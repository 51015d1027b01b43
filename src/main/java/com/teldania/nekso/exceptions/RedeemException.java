/*
 * Rewraps any NeksoException whose code is one of three referral-code values as a RedeemException
 * with the same code; unlike the precondition helpers, it leaves error at 0.
 */
package com.teldania.nekso.exceptions;

import java.util.Arrays;
import java.util.List;

public class RedeemException extends NeksoException {
    private static final List<Integer> CODES = Arrays.asList(
            REFERRAL_CODE_CONSTRAINTS_VIOLATION,
            REFERRAL_CODE_INVALID,
            REFERRAL_CODE_NOT_FOUND
    );

    public RedeemException() {
        super("REDEEM_EXCEPTION");
    }

    public static Throwable create(Throwable e) {
        if (e instanceof NeksoException) {
            if (CODES.contains(((NeksoException) e).getCode())) {
                // For example, code 603 (REFERRAL_CODE_NOT_FOUND) yields a RedeemException with
                // code 603, and the original exception is dropped rather than chained as its
                // cause.
                e = new RedeemException().putCode(((NeksoException) e).getCode());
            }
        }
        return e;
    }
}
