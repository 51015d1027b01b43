/*
 * Holds one payment method as read from JSON: an id from the ID enum and, when present, its
 * merchant. There are no setters, so both fields are set only by deserialization. Null fields are
 * left out when the object is written back.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * A way to pay that the server offers. Only CARD comes with a merchant.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class PaymentMethod implements Serializable {
    private static final long serialVersionUID = 8774L;

    private ID id;
    private Merchant merchant;

    public PaymentMethod() {
    }

    public ID getId() {
        return id;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    /**
     * A null id or merchant prints as null; the merchant prints through its own toString.
     */
    @Override
    public String toString() {
        return "PaymentMethod {" +
                "id=" + id +
                ", merchant=" + merchant +
                '}';
    }

    public enum ID {
        CASH, CARD, CORPORATE, WALLET;

        private static final long serialVersionUID = 8774L;
    }
}
