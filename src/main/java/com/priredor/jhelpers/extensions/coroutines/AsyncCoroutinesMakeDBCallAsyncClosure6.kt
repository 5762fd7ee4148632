package com.priredor.jhelpers.extensions.coroutines

/**
 * Shared singleton that accepts any Throwable and returns without rethrowing or recording it.
 */
internal object AsyncCoroutinesMakeDBCallAsyncClosure6 : (Throwable) -> Unit {

    // The error is ignored.
    override fun invoke(error: Throwable) {}
}
