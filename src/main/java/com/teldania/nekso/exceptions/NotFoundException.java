/*
 * The HTTP 404 failure, carrying the fixed detail message NOT_FOUND; create() is a plain factory
 * that sets no code.
 */
package com.teldania.nekso.exceptions;

public class NotFoundException extends NeksoException {
    /**
     * HTTP 404.
     */
    public final static int CODE = 404;
    public final static String DETAIL_MESSAGE = "NOT_FOUND";

    public NotFoundException() {
        super(DETAIL_MESSAGE);
    }

    public static NotFoundException create() {
        return new NotFoundException();
    }
}
