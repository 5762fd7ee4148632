/*
 * Tells whether the device runs API level 26 (Oreo) or newer.
 */
package com.ralrazo.joel.jcalendar.extensions

import android.os.Build

fun isOreoPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
