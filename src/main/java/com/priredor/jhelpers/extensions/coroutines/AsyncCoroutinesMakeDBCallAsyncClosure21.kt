package com.priredor.jhelpers.extensions.coroutines

// Callback that does nothing.
internal object AsyncCoroutinesMakeDBCallAsyncClosure21 : () -> Unit {
    /**
     * One shared instance serves every caller, since the object holds no state.
     */
    override fun invoke() {

    }
}
