package com.priredor.jhelpers.extensions.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.ColorInt

/** A copy of this bitmap with [color] painted over it. */
fun Bitmap.overlay(@ColorInt color: Int): Bitmap {
    val result = copy(Bitmap.Config.ARGB_8888, true)
    Canvas(result).drawColor(color)
    return result
}

fun Bitmap.toDrawable(context: Context): BitmapDrawable = BitmapDrawable(context.resources, this)
