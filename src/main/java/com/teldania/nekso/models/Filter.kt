/*
 * Pairs a filter id with a readable description.
 */
package com.teldania.nekso.models

import java.io.Serializable

data class Filter(
    var id: String = "",
    var description: String = ""
) : Serializable {
    companion object {
        /**
         * Pinned so serialized forms stay compatible across recompiles.
         */
        private const val serialVersionUID = 8774L
    }

    override fun toString() = "Filter {id='$id', description='$description'}"
}
