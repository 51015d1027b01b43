package com.teldania.nekso.exceptions;

/**
 * Any HTTP status that has no type of its own, and any failure that is not a NeksoException. Code
 * and error stay 0: CommonAPI.getError reads no error body for it.
 */
public class UnexpectedException extends NeksoException {
    public final static String DETAIL_MESSAGE = "UNEXPECTED_EXCEPTION";

    public UnexpectedException() {
        super(DETAIL_MESSAGE);
    }

    public static UnexpectedException create() {
        return new UnexpectedException();
    }
}
