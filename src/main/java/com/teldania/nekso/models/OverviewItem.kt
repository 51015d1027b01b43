/*
 * One labelled overview entry: the value is stored as text and paired with a Type tag and a
 * currency string, which is empty by default.
 */
package com.teldania.nekso.models

import java.io.Serializable

data class OverviewItem(
    var description: String = "",
    var type: Type = Type.VALUE,
    var value: String = "",
    var currency: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 8774L
    }

    override fun toString() = "OverviewItem {description='$description', type='$type', value='$value' , currency ='$currency'}"

    enum class Type {
        VALUE, PERCENTAGE, CURRENCY
    }
}
