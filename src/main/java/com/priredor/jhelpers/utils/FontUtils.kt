/*
 * Loads fonts from assets/fonts by bare name and caches each Typeface for the whole process;
 * getName maps a cached Typeface back to its name.
 */
package com.priredor.jhelpers.utils

import android.content.Context
import android.graphics.Typeface

object FontUtils {

    private val sTypefaceCache = LinkedHashMap<String, Typeface>()

    fun get(context: Context, font: String): Typeface {
        synchronized(sTypefaceCache) {
            if (!sTypefaceCache.containsKey(font)) {
                // A name such as "Roboto" resolves to fonts/Roboto.ttf.
                val typeface = Typeface.createFromAsset(context.applicationContext.assets,
                        "fonts/" + font + ".ttf")
                sTypefaceCache[font] = typeface
            }
            return sTypefaceCache[font]
                    ?: throw IllegalArgumentException("Font error; typeface does not exist at assets/fonts/" + font + ".ttf")
        }
    }

    fun getName(typeface: Typeface): String? {
        // Searches all entries one by one; returns null for any Typeface that get did not load.
        return sTypefaceCache.entries.find { it.value == typeface }?.key
    }
}
