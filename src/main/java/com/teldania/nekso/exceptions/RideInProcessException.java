package com.teldania.nekso.exceptions;

/**
 * The server refused a status change because a ride is still in process (code 627).
 */
public class RideInProcessException extends NeksoException {
    public final static String DETAIL_MESSAGE = "RIDE_IN_PROCESS_EXCEPTION";

    public RideInProcessException() {
        super(DETAIL_MESSAGE);
    }
}
