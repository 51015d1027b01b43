package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * A card the user has stored with a merchant. Only the last digits are known here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Card implements Serializable {
    private static final long serialVersionUID = 8774L;

    private String id;
    private Type type;
    private String lastDigits;
    private String cardHolder;
    private int expirationMonth;
    /**
     * Four digits.
     */
    private int expirationYear;

    public Card() {
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public void setLastDigits(String lastDigits) {
        this.lastDigits = lastDigits;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public int getExpirationMonth() {
        return expirationMonth;
    }

    public int getExpirationYear() {
        return expirationYear;
    }

    /**
     * Equality and hash use only the id; two null ids count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        return id != null ? id.equals(((Card) o).id) : ((Card) o).id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Card {" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", lastDigits='" + lastDigits + '\'' +
                ", cardHolder='" + cardHolder + '\'' +
                ", expirationMonth=" + expirationMonth +
                ", expirationYear=" + expirationYear +
                '}';
    }

    /**
     * The MercadoPago payment method ids of cards, upper-cased; the lower-cased name picks the
     * card's icon. NONE is no card.
     */
    public enum Type {
        NONE,
        VISA, MASTER, AMEX, DINERS, DEBVISA, DEBMASTER, NARANJA, NATIVA, CABAL, CENCOSUD, TARSHOP,
        ARGENCARD, ELO, HIPERCARD, MAGNA, PRESTO, MERCADOPAGOCARD;

        private static final long serialVersionUID = 8774L;
    }
}
