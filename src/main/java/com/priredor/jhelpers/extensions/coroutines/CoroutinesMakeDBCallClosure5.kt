/*
 * No-argument function object with an empty body; calling it changes nothing.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object CoroutinesMakeDBCallClosure5 : () -> Unit {
    override fun invoke() {}
}
