/*
 * A single shared instance, visible only within this module, whose no-argument invoke has no
 * effect.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object CoroutinesMakeDBCallClosure23 : (() -> Unit) {
    // No-op default callback.
    override fun invoke() {
    }
}
