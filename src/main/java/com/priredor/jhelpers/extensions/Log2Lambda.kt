/*
 * Holds a private lambda that returns the natural logarithm of 2 on each call.
 */
package com.priredor.jhelpers.extensions

import kotlin.math.ln

private val Log2Lambda: () -> Double = { ln(2.0) }
