/*
 * Log verbosity choices, mapped to Appodeal levels by toLogLevel.
 */
package com.priredor.jads.enums

enum class JLogType {
    NONE,
    DEBUG,
    VERBOSE
}
