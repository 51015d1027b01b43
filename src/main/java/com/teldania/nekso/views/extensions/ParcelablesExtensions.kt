/*
 * Wraps a lambda that reads a Parcel into a Parcelable.Creator, with newArray returning an array
 * of nulls of the requested size.
 */
package com.teldania.nekso.views.extensions

import android.os.Parcel
import android.os.Parcelable

private inline fun <reified T : Parcelable> createParcel(
        crossinline createFromParcel: (Parcel) -> T?): Parcelable.Creator<T> = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T? = createFromParcel(source)
    override fun newArray(size: Int): Array<out T?> = arrayOfNulls(size)
}
