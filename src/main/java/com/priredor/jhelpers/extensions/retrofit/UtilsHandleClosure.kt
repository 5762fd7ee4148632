/*
 * A single shared no-op function object that takes any Throwable, ignores it and returns Unit.
 */
package com.priredor.jhelpers.extensions.retrofit

internal object UtilsHandleClosure : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
