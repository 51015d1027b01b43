/*
 * Holds a wallet's currency, balance, status and per-transaction limits for Jackson JSON mapping
 * and Java serialization. Unknown JSON keys are ignored and null properties are left out when
 * writing.
 */
package com.teldania.nekso.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class Wallet(var currency: String = "",
                  var balance: Double = 0.0,
                  var status: Status = Status.READY) : Serializable {
    /**
     * These limits are body properties, so the data class's generated equals, hashCode and copy
     * leave them out; toString adds them by hand.
     */
    @JsonProperty("minPerTransaction")
    var minBalance = 0.0
    @JsonProperty("maxPerTransaction")
    var maxBalance = 0.0

    override fun toString(): String {
        return "Wallet(currency='$currency', balance=$balance, status=$status, minBalance=$minBalance, maxBalance=$maxBalance)"
    }

    enum class Status : Serializable { READY, PROCESSING }
}
