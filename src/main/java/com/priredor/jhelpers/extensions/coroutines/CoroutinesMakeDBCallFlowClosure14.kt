/*
 * Provides one shared no-argument function object whose invocation does nothing.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object CoroutinesMakeDBCallFlowClosure14 : () -> Unit {
    override fun invoke() {}
}
