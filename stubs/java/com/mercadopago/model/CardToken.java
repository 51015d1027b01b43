// Stand-in for the MercadoPago SDK's CardToken: the card data sent to MercadoPago for a token, with the SDK's
// checks of each field; a failed check of the number or security code throws with the SDK's message (mpsdk_*).
package com.mercadopago.model;

import android.content.Context;

import java.util.Calendar;

public class CardToken {
    private static final int MIN_LENGTH_NUMBER = 10;
    private static final int MAX_LENGTH_NUMBER = 19;

    private final String cardNumber;
    private final Integer expirationMonth;
    private final Integer expirationYear;
    private final String securityCode;
    private final Cardholder cardholder;

    /** A two-digit year is taken as one of this century. */
    public CardToken(String cardNumber, Integer expirationMonth, Integer expirationYear, String securityCode,
                     String cardholderName, String identificationType, String identificationNumber) {
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear != null && expirationYear < 100
                ? Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR) / 100 * 100 + expirationYear) : expirationYear;
        this.securityCode = securityCode;
        this.cardholder = new Cardholder(cardholderName, new Identification(identificationType, identificationNumber));
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Integer getExpirationMonth() {
        return expirationMonth;
    }

    public Integer getExpirationYear() {
        return expirationYear;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public Cardholder getCardholder() {
        return cardholder;
    }

    /** The number must be digits, fit a bin range of the payment method, have its length and pass its Luhn check. */
    public void validateCardNumber(Context context, PaymentMethod paymentMethod) throws Exception {
        if (cardNumber == null || cardNumber.isEmpty())
            throw new Exception(message(context, "mpsdk_invalid_empty_card"));
        if (!cardNumber.matches("\\d{" + MIN_LENGTH_NUMBER + "," + MAX_LENGTH_NUMBER + "}"))
            throw new Exception(message(context, "mpsdk_invalid_card_length"));
        Setting setting = null;
        if (paymentMethod != null) {
            setting = paymentMethod.getSettingForBin(cardNumber);
            if (setting == null)
                throw new Exception(message(context, "mpsdk_invalid_card_bin"));
            if (setting.getCardNumber() != null && setting.getCardNumber().getLength() > 0 && cardNumber.length() != setting.getCardNumber().getLength())
                throw new Exception(message(context, "mpsdk_invalid_card_length"));
        }
        boolean luhn = setting == null || setting.getCardNumber() == null || !"none".equals(setting.getCardNumber().getValidation());
        if (luhn && !passesLuhn(cardNumber))
            throw new Exception(message(context, "mpsdk_invalid_card_luhn"));
    }

    /** The code must be digits of the length the card's setting gives, or of 3 or 4 without one. */
    public void validateSecurityCode(Context context, PaymentMethod paymentMethod) throws Exception {
        Setting setting = paymentMethod != null ? paymentMethod.getSettingForBin(cardNumber) : null;
        if (setting == null && paymentMethod != null && paymentMethod.getSettings() != null && !paymentMethod.getSettings().isEmpty())
            setting = paymentMethod.getSettings().get(0);
        int length = setting != null && setting.getSecurityCode() != null ? setting.getSecurityCode().getLength() : 0;
        if (securityCode == null || !(length > 0 ? securityCode.matches("\\d{" + length + "}") : securityCode.matches("\\d{3,4}")))
            throw new Exception(message(context, "mpsdk_invalid_cvv_length", String.valueOf(length > 0 ? length : 3)));
    }

    public static boolean validateExpMonth(Integer month) {
        return month != null && month >= 1 && month <= 12;
    }

    public static boolean validateExpYear(Integer year) {
        return year != null && year >= Calendar.getInstance().get(Calendar.YEAR);
    }

    public boolean validateCardholderName() {
        return cardholder.getName() != null && !cardholder.getName().trim().isEmpty();
    }

    /** The number must be given and, for a known type, fit its lengths and be digits when the type is "number". */
    public boolean validateIdentificationNumber(IdentificationType type) {
        String number = cardholder.getIdentification().getNumber();
        if (number == null || number.isEmpty())
            return false;
        if (type != null) {
            if ((type.getMinLength() != null && number.length() < type.getMinLength())
                    || (type.getMaxLength() != null && number.length() > type.getMaxLength()))
                return false;
            if ("number".equals(type.getType()) && !number.matches("\\d+"))
                return false;
        }
        return true;
    }

    private static boolean passesLuhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1)
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** The SDK's messages are string resources merged into the app. */
    private static String message(Context context, String name, Object... args) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id, args) : name;
    }

    public static class Cardholder {
        private final String name;
        private final Identification identification;

        Cardholder(String name, Identification identification) {
            this.name = name;
            this.identification = identification;
        }

        public String getName() {
            return name;
        }

        public Identification getIdentification() {
            return identification;
        }
    }

    public static class Identification {
        private final String type;
        private final String number;

        Identification(String type, String number) {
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
}
