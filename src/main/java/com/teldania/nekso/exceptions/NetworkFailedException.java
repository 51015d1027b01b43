/*
 * Exception for a failed network call, chosen by NeksoException.create when the status is -1, a
 * value no HTTP response carries.
 */
package com.teldania.nekso.exceptions;

public class NetworkFailedException extends NeksoException {
    public final static int CODE = -1;
    public final static String DETAIL_MESSAGE = "NETWORK_FAILED_EXCEPTION";

    public NetworkFailedException() {
        super(DETAIL_MESSAGE);
    }

    public static NeksoException create() {
        return new NetworkFailedException();
    }
}
