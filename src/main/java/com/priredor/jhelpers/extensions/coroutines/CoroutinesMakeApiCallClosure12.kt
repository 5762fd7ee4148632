/*
 * Stateless singleton of type (Boolean) -> Unit whose invoke discards its argument.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object CoroutinesMakeApiCallClosure12 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
