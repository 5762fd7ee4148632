/*
 * Singleton no-argument callback; invoking it does nothing and returns immediately.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object CoroutinesMakeDBCallClosure32 : () -> Unit {
    override fun invoke() {}
}
