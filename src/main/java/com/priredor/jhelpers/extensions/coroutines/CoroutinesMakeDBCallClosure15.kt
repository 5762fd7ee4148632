/*
 * A single shared instance, usable wherever a function taking nothing and returning Unit is
 * expected.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object CoroutinesMakeDBCallClosure15 : (() -> Unit) {
    // No-op default callback.
    override fun invoke() {
    }
}
