/*
 * A single shared instance, visible only within this module, whose invoke returns immediately with
 * Unit.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object CoroutinesMakeDBCallClosure17 : (() -> Unit) {
    // No-op default callback.
    override fun invoke() {
    }
}
