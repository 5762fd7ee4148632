package com.priredor.jhelpers.extensions.coroutines

/** Default no-op loading listener of makeApiCallList. */
internal object CoroutinesMakeApiCallListClosure5 : (Boolean) -> Unit {
    /**
     * Ignores every loading change, so callers may omit this listener.
     */
    override fun invoke(isLoading: Boolean) {}
}
