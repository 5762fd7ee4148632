/*
 * Supplies an action that does nothing when called.
 */
package com.priredor.jhelpers.extensions.coroutines

/**
 * A no-op action.
 */
internal object AsyncCoroutinesMakeApiCallAsyncClosure10 : () -> Unit {
    override fun invoke() {}
}
