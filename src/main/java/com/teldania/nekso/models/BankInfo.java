package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * A bank of the driver's country. Sent as its id alone inside a bank account.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class BankInfo implements Model {
    private static final long serialVersionUID = 8774L;

    private String id;
    private String name;

    public BankInfo() {
    }

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
