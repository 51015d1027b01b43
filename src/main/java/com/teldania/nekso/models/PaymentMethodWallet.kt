/*
 * Describes a stored card for a wallet: card id, type, token and last digits, plus the payer's
 * email, ip and merchant, all defaulting to empty strings or fixed enum values.
 */
package com.teldania.nekso.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentMethodWallet(
    var cardId: String = "",
    var cardType: Card.Type = Card.Type.NONE,
    var cardToken: String = "",
    var lastDigits: String = "",
    var email: String = "",
    var ip: String = "",
    var merchant: Merchant.ID = Merchant.ID.MERCADOPAGO
) : Serializable {
    /**
     * Unlike the other fields, lastDigits is printed without quotes.
     */
    override fun toString() = "PaymentMethodWallet(cardId='$cardId', cardType='$cardType', cardToken='$cardToken', " +
            "lastDigits=$lastDigits, email='$email', ip='$ip', merchant='$merchant')"
}
