/*
 * Declares a yes-or-no check of a position against the item count.
 */
package com.priredor.jhelpers.recyclerview.decorators

interface DecorationCheck {
    fun shouldDecorate(position: Int, itemCount: Int): Boolean
}
