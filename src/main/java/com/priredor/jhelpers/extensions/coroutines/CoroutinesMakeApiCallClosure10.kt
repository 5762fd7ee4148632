/*
 * Stateless singleton function that accepts any value, including null, and ignores it.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object CoroutinesMakeApiCallClosure10 : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
