/*
 * An id and description pair read from JSON, with unknown properties ignored and null fields left
 * out when written. It has no setters, so values come only from the constructor or
 * deserialization.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class BankAccountType implements Serializable {
    private static final long serialVersionUID = 8774L;

    private String id;
    private String description;

    public BankAccountType() {
    }

    public BankAccountType(String id, String description) {
        this.id = id;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
