/*
 * Tints every non-null compound drawable of a TextView by multiplying it with the given color.
 */
package com.teldania.nekso.utils.extensions

import android.graphics.PorterDuff
import android.os.Build
import android.widget.TextView

fun TextView.setDrawableColor(color: Int) {
    this.compoundDrawables.filterNotNull().forEach { it.setColorFilter(color, PorterDuff.Mode.MULTIPLY) }

    // Relative start/end drawables exist only from API 17, hence the version check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        this.compoundDrawablesRelative.filterNotNull().forEach { it.setColorFilter(color, PorterDuff.Mode.MULTIPLY) }
}
