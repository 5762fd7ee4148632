/*
 * A stateless, no-argument callback object whose invocation does nothing.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object CoroutinesMakeDBCallFlowClosure8 : () -> Unit {
    override fun invoke() {
        // no-op callback
    }

}
