/*
 * A single shared instance whose empty invoke makes calling it repeatedly have no effect.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object CoroutinesMakeDBCallClosure21 : (() -> Unit) {
    // No-op default callback.
    override fun invoke() {
    }
}
