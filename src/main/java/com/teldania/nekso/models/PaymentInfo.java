/*
 * Payment details built either by setters or by Builder, whose build converts the card type into
 * its stored text form. The card type lives only as methodId, the lowercased enum name. getType
 * and setType translate to and from it and are hidden from JSON, so methodId is what Jackson reads
 * and writes. With class-level NON_DEFAULT inclusion, Jackson compares each property to a freshly
 * constructed instance and omits matches, so nulls, a zero errorNumber, a false driverAllowedToPay
 * and a PENDING status are left out of the JSON.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Locale;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class PaymentInfo implements Serializable {

    private static final long serialVersionUID = 8774;

    @JsonProperty("method")
    private PaymentMethod.ID paymentMethod;

    private Merchant.ID merchant;

    /**
     * Starts as PENDING. Since that matches the default instance, a pending status is omitted from
     * JSON and reads back as PENDING when absent.
     */
    private PaymentStatus status = PaymentStatus.PENDING;

    private String cardToken;

    /**
     * Lowercased Card.Type constant name, or null when no type is set.
     */
    private String methodId;

    private String lastDigits;

    private String transactionId;

    private String userDescription;

    /**
     * Zero matches the default instance, so it is omitted from JSON.
     */
    private int errorNumber;

    private String cardId;

    private boolean driverAllowedToPay;

    /**
     * Jackson needs this both to deserialize and to build the default instance that NON_DEFAULT
     * compares against.
     */
    public  PaymentInfo() {

    }

    public PaymentInfo(PaymentMethod.ID paymentMethod, Merchant.ID merchant, PaymentStatus status, String cardToken,
                       String cardId, Card.Type type, String lastDigits, String transactionId, String userDescription,
                       int errorNumber, boolean driverAllowedToPay) {
        this.paymentMethod = paymentMethod;
        this.merchant = merchant;
        this.status = status;
        this.cardToken = cardToken;
        // Converts the type to its stored text, so a constant named FOO becomes foo. A null type
        // leaves methodId null.
        this.methodId = type != null ? type.name().toLowerCase() : null;
        this.lastDigits = lastDigits;
        this.transactionId = transactionId;
        this.userDescription = userDescription;
        this.errorNumber = errorNumber;
        this.cardId = cardId;
        this.driverAllowedToPay = driverAllowedToPay;
    }

    public PaymentMethod.ID getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod.ID paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Merchant.ID getMerchant() {
        return merchant;
    }

    public void setMerchant(Merchant.ID merchant) {
        this.merchant = merchant;
    }

    public PaymentStatus getStatus() {
        return status;
    }

    public void setStatus(PaymentStatus status) {
        this.status = status;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getMethodId() {
        return methodId;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    @JsonIgnore
    public Card.Type getType() {
        // Reverses the stored form by uppercasing with Locale.ROOT. A methodId that names no
        // Card.Type constant makes valueOf throw IllegalArgumentException.
        return methodId != null ? Card.Type.valueOf(methodId.toUpperCase(Locale.ROOT)) : null;
    }

    @JsonIgnore
    public void setType(Card.Type type) {
        // Same conversion as the constructor; passing null clears methodId.
        methodId = type != null ? type.name().toLowerCase() : null;
    }

    public void setLastDigits(String lastDigits) {
        this.lastDigits = lastDigits;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    public void setErrorNumber(int errorNumber) {
        this.errorNumber = errorNumber;
    }

    public boolean isDriverAllowedToPay() {
        return driverAllowedToPay;
    }

    public void setDriverAllowedToPay(boolean driverAllowedToPay) {
        this.driverAllowedToPay = driverAllowedToPay;
    }

    @Override
    public String toString() {
        return "PaymentInfo {" +
                "paymentMethod=" + paymentMethod +
                ", merchant=" + merchant +
                ", status=" + status +
                ", cardToken='" + cardToken + '\'' +
                ", cardId='" + cardId + '\'' +
                ", methodId='" + methodId + '\'' +
                ", lastDigits='" + lastDigits + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", userDescription='" + userDescription + '\'' +
                ", errorNumber=" + errorNumber +
                ", driverAllowedToPay=" + driverAllowedToPay +
                '}';
    }

    /**
     * Holds the card type as an enum and leaves the conversion to the PaymentInfo constructor.
     * Every field starts at the same default as a PaymentInfo, status included, so unset values
     * build an object matching the no-arg constructor.
     */
    public static class Builder {

        private PaymentMethod.ID paymentMethod;

        private Merchant.ID merchant;

        /**
         * Passing null to setStatus replaces this PENDING default and builds a payment with a null
         * status. Because null differs from PENDING, NON_DEFAULT writes it out.
         */
        private PaymentStatus status = PaymentStatus.PENDING;

        private String cardToken;

        private Card.Type type;

        private String lastDigits;

        private String transactionId;

        private String userDescription;

        private int errorNumber;

        private String cardId;

        private boolean driverAllowedToPay;

        public Builder setPaymentMethod(PaymentMethod.ID paymentMethod) {
            this.paymentMethod = paymentMethod;
            return this;
        }

        public Builder setMerchant(Merchant.ID merchant) {
            this.merchant = merchant;
            return this;
        }

        public Builder setStatus(PaymentStatus status) {
            this.status = status;
            return this;
        }

        public Builder setCardToken(String cardToken) {
            this.cardToken = cardToken;
            return this;
        }

        public Builder setType(Card.Type type) {
            this.type = type;
            return this;
        }

        public Builder setLastDigits(String lastDigits) {
            this.lastDigits = lastDigits;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setUserDescription(String userDescription) {
            this.userDescription = userDescription;
            return this;
        }

        public Builder setErrorNumber(int errorNumber) {
            this.errorNumber = errorNumber;
            return this;
        }

        public Builder setCardId(String cardId) {
            this.cardId = cardId;
            return this;
        }

        public Builder setDriverAllowedToPay(boolean driverAllowedToPay) {
            this.driverAllowedToPay = driverAllowedToPay;
            return this;
        }

        public PaymentInfo build() {
            // Argument order differs from field order here: cardId comes before type, matching the
            // constructor signature.
            return new PaymentInfo(paymentMethod, merchant, status, cardToken, cardId, type,
                    lastDigits, transactionId, userDescription, errorNumber, driverAllowedToPay);
        }
    }
}
