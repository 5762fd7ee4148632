/*
 * Holds the fixed message strings that error reports for invalid bubble icons, target activities
 * and stack keys use.
 */
package com.priredor.jnotifications.internal.utils

object Errors {
    const val INVALID_BUBBLE_ICON_ERROR = "Invalid bubble icon provided."
    const val INVALID_BUBBLE_TARGET_ACTIVITY_ERROR = "Invalid target activity provided."
    const val INVALID_STACK_KEY_ERROR = "Invalid stack key provided."
}
