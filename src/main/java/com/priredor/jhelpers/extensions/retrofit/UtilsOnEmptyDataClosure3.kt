package com.priredor.jhelpers.extensions.retrofit

/**
 * A zero-argument function object whose invoke does nothing and returns Unit; it is visible only
 * inside this module.
 */
internal object UtilsOnEmptyDataClosure3 : () -> Unit {
    override fun invoke() = Unit
}
