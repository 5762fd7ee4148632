/*
 * Singleton no-op function taking no arguments and returning Unit immediately.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object CoroutinesMakeDBCallClosure9 : () -> Unit {
    override fun invoke() {}
}
