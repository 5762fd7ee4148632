/*
 * A zero-argument function object whose invoke does nothing and returns Unit; it is visible only
 * inside this module.
 */
package com.priredor.jhelpers.extensions.retrofit

internal object UtilsOnEmptyDataClosure : () -> Unit {
    override fun invoke() = Unit
}
