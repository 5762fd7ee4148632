package com.priredor.jhelpers.extensions.retrofit

/**
 * A no-op function object that accepts any value, including null, and returns Unit.
 */
internal object UtilsOnSuccessClosure : (Any?) -> Unit {
    override fun invoke(it: Any?) = Unit
}
