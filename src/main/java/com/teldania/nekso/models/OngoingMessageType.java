package com.teldania.nekso.models;

/**
 * The fixed messages a passenger can send during a ride. The name is sent as the message, so
 * renaming a constant changes the request.
 */
public enum OngoingMessageType {
    OK_WAIT, ARRIVAL_DELAYED, ONGOING, PLEASE_WAIT, IN_LOCATION, SEND_SMS;

    private static final long serialVersionUID = 8774L;
}
