/*
 * Exception for status 417, which NeksoException.create maps here; each call to create returns a
 * new instance whose code and error stay 0.
 */
package com.teldania.nekso.exceptions;

public class ExpectationFailException extends NeksoException {
    public final static int CODE = 417;
    public final static String DETAIL_MESSAGE = "EXPECTATION_FAILED";

    public ExpectationFailException() {
        super(DETAIL_MESSAGE);
    }

    public static ExpectationFailException create() {
        return new ExpectationFailException();
    }
}
