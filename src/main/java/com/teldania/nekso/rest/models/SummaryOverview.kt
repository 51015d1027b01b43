/*
 * Serializable data holder that pairs a list of overview items with a tip string, both empty by
 * default.
 */
package com.teldania.nekso.rest.models

import com.teldania.nekso.models.OverviewItem

import java.io.Serializable

data class SummaryOverview(
        var overview: List<OverviewItem> = listOf(),
        var tip: String = ""
): Serializable {

    override fun toString(): String {
        return "SummaryOverview {overview='$overview', tip='$tip'}"
    }

    companion object {
        private const val serialVersionUID: Long = 8774
    }
}
