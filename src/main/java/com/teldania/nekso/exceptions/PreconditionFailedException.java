/*
 * Exception for status 412 and the base of the corporate, balance and estimated-time exceptions,
 * whose helpers rewrap it by its code; the second constructor lets those subclasses supply their
 * own message.
 */
package com.teldania.nekso.exceptions;

public class PreconditionFailedException extends NeksoException {
    public final static int CODE = 412;
    public final static String DETAIL_MESSAGE = "PRECONDITION_FAILED";

    public PreconditionFailedException() {
        super(DETAIL_MESSAGE);
    }

    public PreconditionFailedException(String detailMesssage) {
        super(detailMesssage);
    }

    public static PreconditionFailedException create() {
        return new PreconditionFailedException();
    }
}
