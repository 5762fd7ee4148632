/*
 * Stateless singleton callback with no parameters whose invocation has no effect.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object CoroutinesMakeDBCallClosure35 : () -> Unit {
    override fun invoke() {}
}
