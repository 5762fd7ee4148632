package com.priredor.jhelpers.extensions

import android.os.Build
import android.os.LocaleList
import java.util.Locale

val defaultLocale: Locale
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        /**
         * On N and above, the first entry of the user's locale list is used.
         */
        LocaleList.getDefault()[0] else
        Locale.getDefault()

/**
 * Return true if a locale instance is equal to another
 * @param locale Locale to be compared
 *
 * @return true if both locales are equal or false if are different
 */
fun Locale.equalsLocale(locale: Locale): Boolean {
    // Locales that differ only in variant or script still count as equal.
    return this == locale || (this.country == locale.country && this.language == locale.language)
}
