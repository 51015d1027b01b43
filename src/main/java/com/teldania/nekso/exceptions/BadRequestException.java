/*
 * Names the HTTP 400 failure with a fixed detail message; create() builds one without setting a
 * server code.
 */
package com.teldania.nekso.exceptions;

public class BadRequestException extends NeksoException {
    /**
     * HTTP 400.
     */
    public final static int CODE = 400;
    public final static String DETAIL_MESSAGE = "BAD_REQUEST";

    public BadRequestException() {
        super(DETAIL_MESSAGE);
    }

    public static BadRequestException create() {
        return new BadRequestException();
    }
}
