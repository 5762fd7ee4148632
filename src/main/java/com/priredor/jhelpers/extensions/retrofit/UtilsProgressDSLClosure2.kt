package com.priredor.jhelpers.extensions.retrofit

/**
 * A zero-argument singleton function that holds no state and does nothing when invoked.
 */
internal object UtilsProgressDSLClosure2 : () -> Unit {
    override fun invoke() = Unit
}
