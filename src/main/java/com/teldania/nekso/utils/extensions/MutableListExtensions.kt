/*
 * Empties the list, then appends elements in their iteration order.
 */
package com.teldania.nekso.utils.extensions

fun <E> MutableList<E>.replaceAll(elements: Collection<E>) {
    this.clear()
    this.addAll(elements)
}
