/*
 * Four toast kinds: default, error, success and warning.
 */
package com.priredor.jwidgets.toast

enum class JToastType {
    DEFAULT,
    ERROR,
    SUCCESS,
    WARNING
}
