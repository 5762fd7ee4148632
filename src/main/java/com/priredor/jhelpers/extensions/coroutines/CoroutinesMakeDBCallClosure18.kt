package com.priredor.jhelpers.extensions.coroutines

/**
 * The Throwable is dropped, not rethrown or logged, so failures passed here disappear.
 */
internal object CoroutinesMakeDBCallClosure18 : ((Throwable) -> Unit) {
    // No-op default error callback.
    override fun invoke(it: Throwable) {
    }
}
