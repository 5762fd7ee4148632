package com.priredor.jhelpers.extensions.coroutines

/** Default no-op response listener of makeApiCallList. */
internal object CoroutinesMakeApiCallListClosure7 : (List<Any?>) -> Unit {
    /**
     * Typed as List<Any?> so one instance fits any element type.
     */
    override fun invoke(it: List<Any?>) {}
}
