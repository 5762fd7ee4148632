/*
 * Each constant holds in type the AppCompatDelegate night-mode value for following the system,
 * never night, or always night.
 */
package com.priredor.jhelpers.enums

import androidx.appcompat.app.AppCompatDelegate

/**
 * The night modes of [AppCompatDelegate].
 */
enum class DarkModeType(val type: Int) {
    SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
    DARK(AppCompatDelegate.MODE_NIGHT_YES)
}
