package com.teldania.nekso.exceptions;

public class NotAcceptableException extends NeksoException {
    /**
     * HTTP 406. The server's code tells, for example, an existing user (622) from an unsupported
     * country (667).
     */
    public final static int CODE = 406;
    public final static String DETAIL_MESSAGE = "NOT_ACCEPTABLE";

    public NotAcceptableException() {
        super(DETAIL_MESSAGE);
    }

    public static NotAcceptableException create() {
        return new NotAcceptableException();
    }
}
