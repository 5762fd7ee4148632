/*
 * Enumerates six dialog kinds, from TEXT through CUSTOM, in declaration order.
 */
package com.priredor.jdialog.enums

enum class JDialogType {
    TEXT,
    LOADING,
    RATE,
    TIME_PICKER,
    LIST,
    CUSTOM
}
