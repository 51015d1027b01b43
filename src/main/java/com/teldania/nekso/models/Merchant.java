/*
 * A processor id with its public key, read from JSON and never changed here, since it has no
 * setters.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * The card processor behind a payment method, with the public key its SDK needs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Merchant implements Serializable {
    private static final long serialVersionUID = 8774L;

    /**
     * Mapped from the JSON value by constant name.
     */
    private ID id;
    private String publicKey;

    public Merchant() {
    }

    public ID getId() {
        return id;
    }

    public String getPublicKey() {
        return publicKey;
    }

    @Override
    public String toString() {
        return "Merchant {" +
                "id=" + id +
                ", publicKey='" + publicKey + '\'' +
                '}';
    }

    /**
     * Renaming a constant changes the value that maps to it.
     */
    public enum ID {
        MERCADOPAGO, PAYMENTEZ;

        private static final long serialVersionUID = 8774L;
    }
}
