package com.priredor.jhelpers.extensions.fragment

import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.priredor.jhelpers.extensions.context.boolean_
import com.priredor.jwidgets.extensions.color
import com.priredor.jwidgets.extensions.dimen
import com.priredor.jwidgets.extensions.dimenInt
import com.priredor.jhelpers.extensions.context.dimenPixelSize
import com.priredor.jhelpers.extensions.context.drawable
import com.priredor.jhelpers.extensions.context.font
import com.priredor.jhelpers.extensions.context.int_
import com.priredor.jhelpers.extensions.context.integer
import com.priredor.jhelpers.extensions.context.intArray
import com.priredor.jhelpers.extensions.context.isLandscape
import com.priredor.jhelpers.extensions.context.isPortrait
import com.priredor.jhelpers.extensions.context.isTablet
import com.priredor.jhelpers.extensions.context.string
import com.priredor.jhelpers.extensions.context.stringArray

/**
 * Extension functions for Fragment context access.
 *
 * These provide fragment-safe access to context extensions by using
 * the fragment's requireContext() to get a non-null context.
 *
 * This eliminates the need for !! or ?: operators when accessing resources.
 */

/**
 * Gets a color from resources.
 */
fun Fragment.color(@ColorRes id: Int): Int {
    // requireContext() throws IllegalStateException when the fragment is not attached, so every
    // getter in this file must only be called while the fragment is attached, not from a detached
    // fragment or a late callback.
    return requireContext().color(id)
}

/**
 * Gets a boolean from resources.
 */
fun Fragment.boolean_(@BoolRes id: Int): Boolean {
    return requireContext().boolean_(id)
}

/**
 * Gets an integer from resources.
 */
fun Fragment.integer(@IntegerRes id: Int): Int {
    return requireContext().integer(id)
}

/**
 * Gets a dimension from resources.
 */
fun Fragment.dimen(@DimenRes id: Int): Float {
    return requireContext().dimen(id)
}

/**
 * Gets a dimension pixel size from resources.
 */
fun Fragment.dimenPixelSize(@DimenRes id: Int): Int {
    return requireContext().dimenPixelSize(id)
}

/**
 * Gets a drawable from resources.
 */
fun Fragment.drawable(@DrawableRes id: Int): Drawable? {
    // A null result from the context lookup is passed through unchanged, so callers must handle a
    // missing drawable themselves.
    return requireContext().drawable(id)
}

/**
 * Gets a String from resources.
 */
fun Fragment.string(@StringRes stringRes: Int, vararg formatArgs: Any?): String? {
    // The spread operator forwards each format argument separately; passing formatArgs without it
    // would hand over the whole array as a single argument.
    return requireContext().string(stringRes, *formatArgs)
}

/**
 * Get DimensionInt from resources.
 */
fun Fragment.dimenInt(@DimenRes dimenRes: Int): Int {
    return requireContext().dimenInt(dimenRes)
}

/**
 * Get IntegerRes from resources.
 */
fun Fragment.int_(res: Int): Int {
    return requireContext().int_(res)
}

/**
 * Get a font from resources.
 */
fun Fragment.font(@FontRes font: Int): Typeface? {
    return requireContext().font(font)
}

/**
 * Gets an array of strings from resources.
 */
fun Fragment.stringArray(@ArrayRes array: Int): Array<String>? {
    return requireContext().stringArray(array)
}

/**
 * Gets an array of integers from resources.
 */
fun Fragment.intArray(@ArrayRes array: Int): IntArray? {
    return requireContext().intArray(array)
}

/**
 * Checks if the device orientation is landscape.
 */
fun Fragment.isLandscape(): Boolean {
    // The orientation is read at call time, so it reflects the configuration current when called,
    // not when the fragment was created.
    return requireContext().isLandscape
}

/**
 * Checks if the device orientation is portrait.
 */
fun Fragment.isPortrait(): Boolean {
    return requireContext().isPortrait
}

/**
 * Checks if this device runs as a tablet or not.
 *
 * New code should consider the UI adaptivity of the app rather than strictly checking for tablet devices.
 */
@Deprecated(
    message = "Using isTablet for UI decisions is outdated. Consider applying a dynamic system that adapts your UI to your view.",
    replaceWith = ReplaceWith("true"),
)
fun Fragment.isTablet(): Boolean {
    // Accepting the IDE replacement swaps the call for the constant true, so any tablet-only
    // branch at that call site then always runs.
    return requireContext().isTablet
}
