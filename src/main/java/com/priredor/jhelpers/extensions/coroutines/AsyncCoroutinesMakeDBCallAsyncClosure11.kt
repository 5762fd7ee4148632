/*
 * Stateless singleton callback that takes no arguments; calling it has no effect.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object AsyncCoroutinesMakeDBCallAsyncClosure11 : (() -> Unit) {
    override fun invoke() {
        // DO Nothing
    }

}
