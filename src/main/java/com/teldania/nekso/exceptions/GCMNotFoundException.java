package com.teldania.nekso.exceptions;

/**
 * The device could not be registered for push messages, for example without Google Play
 * services.
 */
public class GCMNotFoundException extends NeksoException {
    public final static String DETAIL_MESSAGE = "GCM_NOT_FOUND_EXCEPTION";

    public GCMNotFoundException() {
        super(DETAIL_MESSAGE);
    }

    public static GCMNotFoundException create() {
        return new GCMNotFoundException();
    }
}
