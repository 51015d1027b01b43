// Stand-in for the MercadoPago SDK's SavedCardToken: asks for a token of a saved card with its security code.
package com.mercadopago.model;

public class SavedCardToken {
    private final String cardId;
    private final String securityCode;

    public SavedCardToken(String cardId, String securityCode) {
        this.cardId = cardId;
        this.securityCode = securityCode;
    }

    public String getCardId() {
        return cardId;
    }

    public String getSecurityCode() {
        return securityCode;
    }
}
