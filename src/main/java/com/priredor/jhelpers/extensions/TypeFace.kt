/*
 * Looks up a Typeface's name through FontUtils; the result may be null.
 */
package com.priredor.jhelpers.extensions

import android.graphics.Typeface
import com.priredor.jhelpers.utils.FontUtils

fun Typeface.getFontName(): String? {
    return FontUtils.getName(this)
}
