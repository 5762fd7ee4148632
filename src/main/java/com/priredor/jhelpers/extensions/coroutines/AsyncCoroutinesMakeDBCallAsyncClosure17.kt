/*
 * Stateless singleton usable wherever a () -> Unit is expected; invoking it does nothing.
 */
package com.priredor.jhelpers.extensions.coroutines

object AsyncCoroutinesMakeDBCallAsyncClosure17 : () -> Unit {
    override fun invoke() {
        //Do Nothing
    }
}
