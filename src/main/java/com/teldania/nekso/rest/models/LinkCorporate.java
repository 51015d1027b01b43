package com.teldania.nekso.rest.models;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * DTO object to send request link to a corporation.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkCorporate {

    /**
     * Corporate code.
     */
    private String code;

    /**
     * Passenger's email to link to a corporation.
     */
    private String email;

    /**
     * Both values go into the JSON straight from the fields, since field visibility is ANY and
     * there are no getters.
     */
    public LinkCorporate(String code, String email) {
        this.code = code;
        this.email = email;
    }
}
