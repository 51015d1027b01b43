/*
 * Jackson DTO of an identity document, made of a type and a number. Both are read and written
 * straight through the private fields, and null fields are left out of the JSON.
 */
package com.teldania.nekso.rest.models;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * A driver's identity document: the document type's id and its number.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class IdentityCard implements Serializable {
    /**
     * Fixed so that serialized instances stay readable while the fields keep their shape.
     */
    private static final long serialVersionUID = 8774L;

    private String type;
    private String number;

    public IdentityCard() {
    }

    /**
     * Neither value is checked; null is allowed and is then omitted from the JSON.
     */
    public IdentityCard(final String type, final String number) {
        this.type = type;
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }
}
