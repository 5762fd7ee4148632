package com.priredor.jhelpers.extensions.retrofit

/**
 * A shared () -> Unit instance with an empty body, so calling it repeatedly has no effect.
 */
internal object UtilsOnLoadingClosure : () -> Unit {
    override fun invoke() = Unit
}
