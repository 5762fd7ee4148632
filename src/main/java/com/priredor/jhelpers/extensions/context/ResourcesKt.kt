/*
 * Short Context extensions that read resources: formatted strings, integers, booleans, pixel
 * sizes, drawables, fonts and arrays. They also read the current configuration's tablet,
 * orientation and night flags. Each looks its value up on every call, so the answers follow the
 * configuration in force at that moment.
 */
package com.priredor.jhelpers.extensions.context

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.priredor.jhelpers.R

/**
 * formatArgs are spread into getString, which formats the string with them.
 */
fun Context.string(@StringRes stringRes: Int, vararg formatArgs: Any?): String = getString(stringRes, *formatArgs)

fun Context.integer(@IntegerRes id: Int): Int = resources.getInteger(id)

/**
 * Does the same lookup as integer.
 */
fun Context.int_(@IntegerRes res: Int): Int = resources.getInteger(res)

fun Context.boolean_(@BoolRes id: Int): Boolean = resources.getBoolean(id)

/**
 * The size is converted to whole pixels, and a nonzero size comes out at least 1; for example
 * 0.3px gives 1.
 */
fun Context.dimenPixelSize(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

fun Context.drawable(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

fun Context.font(@FontRes font: Int): Typeface? = ResourcesCompat.getFont(this, font)

fun Context.stringArray(@ArrayRes array: Int): Array<String> = resources.getStringArray(array)

fun Context.intArray(@ArrayRes array: Int): IntArray = resources.getIntArray(array)

/** True from the smallest width of 600dp (`R.bool.isTablet`). */
val Context.isTablet: Boolean get() = resources.getBoolean(R.bool.isTablet)

/**
 * When the orientation is undefined, neither isLandscape nor isPortrait is true.
 */
val Context.isLandscape: Boolean get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

val Context.isPortrait: Boolean get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * The mask keeps only the night bits of uiMode and drops the device-type bits; an undefined night
 * mode counts as not dark.
 */
fun Context.isDarkModeEnabled(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
