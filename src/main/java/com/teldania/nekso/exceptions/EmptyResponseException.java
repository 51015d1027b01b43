package com.teldania.nekso.exceptions;

/**
 * The server answered with no data, such as an empty list. Callers treat it as an empty state
 * rather than a failure.
 */
public class EmptyResponseException extends NeksoException {
    public final static String DETAIL_MESSAGE = "EMPTY_RESPONSE_EXCEPTION";

    public EmptyResponseException() {
        super(DETAIL_MESSAGE);
    }

    public static EmptyResponseException create() {
        return new EmptyResponseException();
    }
}
