package com.teldania.nekso.exceptions;

/**
 * A broker connection that could not be recovered. The code is the Paho reason code.
 */
public class MQTTException extends NeksoException {
    public final static String DETAIL_MESSAGE = "MQTT_EXCEPTION";

    public MQTTException() {
        super(DETAIL_MESSAGE);
    }

    public static MQTTException create(int reasonCode) {
        MQTTException e = new MQTTException();
        e.setCode(reasonCode);
        return e;
    }
}
