/*
 * Carries a commission amount and its currency, both kept as strings, so the amount must be parsed
 * before any arithmetic.
 */
package com.teldania.nekso.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Commission(
    var amount: String = "",
    var currency: String = ""
) : Serializable {
    override fun toString() = "Commission(amount='$amount', currency='$currency')"
}
