/*
 * Holds the outcome of a wallet payment as a Serializable data class that Jackson reads and
 * writes, skipping unknown JSON keys on input and leaving out nulls on output. Every field has a
 * default, so an empty instance can be filled in later.
 */
package com.teldania.nekso.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class WalletTransaction(var id:String = "",
                             var correlationId:String = "",
                             var errorNumber:Int = 0,
                             var userDescription:String = "",
                             var merchantCommission:Double = 0.0,
                             var status:Status = Status.PROCESSING,
                             var amount:String = "") : Serializable {

    /**
     * Because this is declared in the body, the data-class equals, hashCode and copy ignore it; in
     * JSON it is named "payment".
     */
    @JsonProperty("payment")
    var paymentMethod:  PaymentMethodWallet = PaymentMethodWallet()

    enum class Status {
        PROCESSING,
        OK,
        FAILED
    }

    override fun toString(): String {
        return "WalletTransaction(id='$id', correlationId=$correlationId, errorNumber=$errorNumber, userDescription='$userDescription', merchantCommission=$merchantCommission, status='$status', value='$amount',paymentMethod=${paymentMethod})"
    }
}
