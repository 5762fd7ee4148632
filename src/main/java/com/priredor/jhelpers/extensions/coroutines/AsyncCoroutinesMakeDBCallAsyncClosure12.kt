/*
 * Stateless singleton error handler that accepts any Throwable and silently discards it.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object AsyncCoroutinesMakeDBCallAsyncClosure12 : ((Throwable) -> Unit) {
    override fun invoke(p1: Throwable) {
        // IGNORE
    }

}
