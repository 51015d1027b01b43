/*
 * Holds a card merchant's public key and commission; Jackson leaves out null fields on write and
 * ignores unknown JSON properties on read.
 */
package com.teldania.nekso.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class CardPaymentMethod(
    var id: Merchant.ID = Merchant.ID.MERCADOPAGO,
    var publicKey: String = "",
    var commissionPercentage: Double = 0.0
) : Serializable {
    /**
     * Prints the commission under the label commission, not commissionPercentage.
     */
    override fun toString() = "CardPaymentMethod(id='$id', publicKey='$publicKey', commission=$commissionPercentage)"
}
