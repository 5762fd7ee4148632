/*
 * A separate stateless singleton no-argument callback whose invocation does nothing whatsoever.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object AsyncCoroutinesMakeDBCallAsyncClosure3 : () -> Unit {
    override fun invoke() {}
}
