/*
 * Tells whether a bitmap is close to a single flat colour by comparing sampled pixels with their
 * neighbours.
 */
package com.priredor.jtemplateapp.extensions

import android.graphics.Bitmap

/**
 * Compares every 20th pixel from (1,1) with its up-left neighbour and returns true if at most one
 * pair differs. A bitmap one pixel wide or tall gives no samples and returns true.
 */
fun Bitmap.checkImageWhite(): Boolean {
    val list = arrayListOf<Boolean>()
    for (y in 1 until height step 20) {
        for(x in 1 until width step 20) {
            val currentPixelColor = getPixel(x, y)
            val previousPixelColor = getPixel(x-1, y-1)
            list.add(currentPixelColor == previousPixelColor)
        }
    }
    val falses = java.util.Collections.frequency(list, false)
    return falses <= 1
}
