/*
 * Singleton no-argument callback whose invocation has no effect or result.
 */
package com.priredor.jhelpers.extensions.coroutines

object AsyncCoroutinesMakeDBCallAsyncClosure15 : () -> Unit {
    override fun invoke() {
        //Do Nothing
    }
}
