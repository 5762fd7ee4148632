/*
 * Holds a private lambda that returns 2 as a BigInteger on each call.
 */
package com.priredor.jhelpers.extensions

import java.math.BigInteger

private val TwoBigLambda: () -> BigInteger = { 2.toBigInteger() }
