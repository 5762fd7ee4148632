/*
 * A single shared, stateless no-argument callback; invoking it has no effect.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object AsyncCoroutinesMakeDBCallAsyncClosure23 : () -> Unit {
    override fun invoke() {}
}
