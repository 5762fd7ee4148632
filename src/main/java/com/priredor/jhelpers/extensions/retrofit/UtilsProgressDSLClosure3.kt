package com.priredor.jhelpers.extensions.retrofit

/**
 * A singleton (Int) -> Unit function that ignores any Int it receives, zero and negative values
 * included.
 */
internal object UtilsProgressDSLClosure3 : (Int) -> Unit {
    override fun invoke(it: Int) = Unit
}
