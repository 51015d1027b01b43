/*
 * Represents an HTTP 500 answer with the detail message SERVER_UNAVAILABLE; create() only calls
 * the constructor and sets no server code.
 */
package com.teldania.nekso.exceptions;

public class ServerUnavailableException extends NeksoException {
    /**
     * HTTP 500.
     */
    public final static int CODE = 500;
    public final static String DETAIL_MESSAGE = "SERVER_UNAVAILABLE";

    public ServerUnavailableException() {
        super(DETAIL_MESSAGE);
    }

    public static ServerUnavailableException create() {
        return new ServerUnavailableException();
    }
}
