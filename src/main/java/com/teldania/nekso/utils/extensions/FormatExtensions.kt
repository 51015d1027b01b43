/*
 * Formats a Double with at most two decimals; 10.0 gives "10".
 */
package com.teldania.nekso.utils.extensions

import java.text.DecimalFormat

fun Double.moneyFormat(): String =
        DecimalFormat("#####0.##").format(this)
