/*
 * Toast lengths. JToast passes the ordinal to Toast, so the order matters.
 */
package com.priredor.jwidgets.toast

enum class JToastDuration {
    SHORT,
    LONG
}
