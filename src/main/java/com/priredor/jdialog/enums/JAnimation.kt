/*
 * Two-value enum of animation directions, declared UP then DOWN.
 */
package com.priredor.jdialog.enums

enum class JAnimation {
    UP, DOWN;
}
