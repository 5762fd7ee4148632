/*
 * Small Int conversions: resource IDs to bitmaps, hour counts to milliseconds or seconds, month
 * indices to names, day and hour arithmetic, and runs of newlines.
 */
package com.priredor.jhelpers.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.text.DateFormatSymbols

fun Int?.getImageBitmap(context: Context, withBlur: Boolean = false): Bitmap? = run {
    val options = BitmapFactory.Options()
    // With withBlur set, density scaling is off, so the bitmap keeps the resource's own pixel
    // size; a null receiver returns null.
    options.inScaled = withBlur.not()
    this?.let {
        BitmapFactory.decodeResource(context.resources, it, options)
    }
}


/**
 * Treats the receiver as hours: 2 becomes 7,200,000.
 */
val Int.millis: Long
    get() = this * 60L * 60L * 1000L

/**
 * Also takes hours: 2 becomes 7200.
 */
val Int.seconds: Int
    get() = this * 60 * 60

fun Int.toBoolean(): Boolean {
    return this == 1
}

/**
 * The index starts at zero and uses the default locale, so 0 gives January in English.
 */
val Int.monthName: String
    get() = DateFormatSymbols().months[this]

/**
 * Integer division truncates: 47 hours gives 1 day.
 */
val Int.convertHoursToDays: Int
    get() = this / 24

val Int.convertDaysToHours: Int
    get() = this * 24

val Int.createLines: String
    get() = buildString {
        // Yields n + 1 newlines, so 2 gives three; negative values give an empty string.
        if (this@createLines >= 0)
            repeat(this@createLines + 1) {
                append("\n")
            }
    }
