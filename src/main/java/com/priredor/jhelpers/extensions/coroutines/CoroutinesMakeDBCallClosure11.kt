/*
 * A single shared instance, visible only within this module, whose no-argument invoke has no
 * effect.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object CoroutinesMakeDBCallClosure11 : (() -> Unit) {
    // No-op default callback.
    override fun invoke() {
    }
}
