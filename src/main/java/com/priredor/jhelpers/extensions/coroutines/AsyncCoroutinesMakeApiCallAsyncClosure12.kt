package com.priredor.jhelpers.extensions.coroutines

/**
 * A no-op boolean action.
 */
internal object AsyncCoroutinesMakeApiCallAsyncClosure12 : (Boolean) -> Unit {
    /**
     * Ignores the flag, so loading state changes have no effect.
     */
    override fun invoke(value: Boolean) {}
}
