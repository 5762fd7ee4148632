/*
 * Maps each JLogType one to one onto Appodeal's Log.LogLevel.
 */
package com.priredor.jads.extensions

import com.appodeal.ads.utils.Log
import com.priredor.jads.enums.JLogType

fun JLogType.toLogLevel(): Log.LogLevel = when (this) {
    JLogType.NONE -> Log.LogLevel.none
    JLogType.DEBUG -> Log.LogLevel.debug
    JLogType.VERBOSE -> Log.LogLevel.verbose
}
