package com.priredor.jhelpers.extensions

/**
 * Converts the boolean to [Int]
 *
 * @return `1` if the `this` is `true` or `0` otherwise
 */
fun Boolean.toInt(): Int =
    if (this) 1 else 0

/**
 * Converts a `true` to `false` and viceverse
 */
fun Boolean.toggle(): Boolean =
    !this
