package com.teldania.nekso;

/**
 * Build settings (Gradle would generate this class). The server addresses are settings: each reads a
 * system property first, which runs and tests point at the local server.
 */
public final class BuildConfig {
    public static final String FLAVOR = "passenger";

    /** Base of every REST family of the app's API (ends in '/'). */
    public static final String API_URL = System.getProperty("nekso.api.url", "http://127.0.0.1:8089/api/");
    /** The map web APIs (geocode, directions, places). */
    public static final String MAPS_URL = System.getProperty("nekso.maps.url", "https://maps.googleapis.com/maps/api/");
    /** The MQTT server. */
    public static final String MQTT_URI = System.getProperty("nekso.mqtt.uri", "ssl://mqtt.service.example:8885");
    /** The API-gateway endpoint of the geocode / directions client. */
    public static final String GATEWAY_URL = System.getProperty("nekso.gateway.url", "http://127.0.0.1:8089/gateway/");
    /** The social picture endpoints. */
    public static final String GOOGLE_URL = System.getProperty("nekso.google.url", "http://127.0.0.1:8089/google/");
    public static final String FACEBOOK_URL = System.getProperty("nekso.facebook.url", "http://127.0.0.1:8089/facebook/");
    /** The card processor's endpoint used by the MercadoPago SDK. */
    public static final String MERCADOPAGO_URL = System.getProperty("nekso.mercadopago.url", "http://127.0.0.1:8089/mercadopago/");
}
