/*
 * Wraps one shared, statically configured Jackson ObjectMapper in static read and write helpers
 * that catch every exception, log it through Trace, and return null. Callers must null-check
 * results, since a parse failure and the JSON literal null look the same.
 */
package com.teldania.nekso.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

/**
 * The one Jackson mapper of the app (Retrofit, MQTT, push payloads and SharedPreferences). No method
 * throws: a value that cannot be read or written gives null.
 */
public final class JSONParser {

    /**
     * Configured once at class load: null fields are left out of output, unknown input properties
     * are ignored, and beans with nothing to serialize are written as {} instead of failing.
     */
    private static final ObjectMapper mapper = new ObjectMapper()
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    private JSONParser() {
    }

    /**
     * Returns the shared instance, so reconfiguring it changes the behaviour of every helper here.
     */
    public static ObjectMapper getMapper() {
        return mapper;
    }

    public static <T> T readValue(String json, Class<T> tClass) {
        try {
            return mapper.readValue(json, tClass);
        } catch (Exception ex) {
            Trace.trace(JSONParser.class, "readValue()... " + json, ex);
            return null;
        }
    }

    public static <T> T readValue(String json, TypeReference<T> typeReference) {
        try {
            return mapper.readValue(json, typeReference);
        } catch (Exception ex) {
            Trace.trace(JSONParser.class, "readValue()... " + json, ex);
            return null;
        }
    }

    /**
     * Unlike the String overloads, the failure log omits the payload.
     */
    public static <T> T readValue(byte[] json, Class<T> tClass) {
        try {
            return mapper.readValue(json, tClass);
        } catch (Exception ex) {
            Trace.trace(JSONParser.class, "readValue()... ", ex);
            return null;
        }
    }

    /**
     * Jackson writes these bytes as UTF-8.
     */
    public static byte[] writeValue(Object object) {
        try {
            return mapper.writeValueAsBytes(object);
        } catch (Exception ex) {
            Trace.trace(JSONParser.class, "writeValue()... ", ex);
            return null;
        }
    }

    public static String writeValueAString(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (Exception ex) {
            Trace.trace(JSONParser.class, "writeValueAString()... ", ex);
            return null;
        }
    }
}
