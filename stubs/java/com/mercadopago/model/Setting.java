// Stand-in for the MercadoPago SDK's Setting: the bin pattern, number length and security code of one card range.
package com.mercadopago.model;

import java.io.Serializable;
import java.util.regex.Pattern;

public class Setting implements Serializable {
    private Bin bin;
    private CardNumber cardNumber;
    private SecurityCode securityCode;

    public Bin getBin() {
        return bin;
    }

    public CardNumber getCardNumber() {
        return cardNumber;
    }

    public SecurityCode getSecurityCode() {
        return securityCode;
    }

    public static class Bin implements Serializable {
        private String pattern;
        private String exclusionPattern;

        public String getPattern() {
            return pattern;
        }

        public String getExclusionPattern() {
            return exclusionPattern;
        }

        /** True when the six-digit bin matches the pattern and not the exclusion pattern. */
        public boolean accepts(String bin) {
            return pattern != null && Pattern.compile(pattern).matcher(bin).find()
                    && (exclusionPattern == null || exclusionPattern.isEmpty() || !Pattern.compile(exclusionPattern).matcher(bin).find());
        }
    }

    public static class CardNumber implements Serializable {
        private int length;
        /** "standard" when the number must pass the Luhn check, "none" otherwise. */
        private String validation;

        public int getLength() {
            return length;
        }

        public String getValidation() {
            return validation;
        }
    }

    public static class SecurityCode implements Serializable {
        private int length;

        public int getLength() {
            return length;
        }
    }
}
