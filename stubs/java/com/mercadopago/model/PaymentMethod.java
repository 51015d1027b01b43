// Stand-in for the MercadoPago SDK's PaymentMethod: a card brand (id such as "visa") and its card settings.
package com.mercadopago.model;

import java.io.Serializable;
import java.util.List;

public class PaymentMethod implements Serializable {
    private String id;
    /** For example "credit_card" or "debit_card". */
    private String paymentTypeId;
    private List<Setting> settings;

    public String getId() {
        return id;
    }

    public String getPaymentTypeId() {
        return paymentTypeId;
    }

    public List<Setting> getSettings() {
        return settings;
    }

    /** The setting whose bin pattern takes the card number's first six digits, or null. */
    public Setting getSettingForBin(String cardNumber) {
        if (settings != null && cardNumber != null && cardNumber.length() >= 6) {
            String bin = cardNumber.substring(0, 6);
            for (Setting setting : settings)
                if (setting.getBin() != null && setting.getBin().accepts(bin))
                    return setting;
        }
        return null;
    }
}
