package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Result of a login or a token refresh.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Session implements Serializable {
    private static final long serialVersionUID = 8774L;

    /**
     * The user's id.
     */
    private String id;
    private String token;
    private String refreshToken;

    public Session() {
    }

    public String getId() {
        return id;
    }

    /**
     * The access token as the server issued it. It is sent as the Authorization value and used as
     * the MQTT password.
     */
    public String token() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
