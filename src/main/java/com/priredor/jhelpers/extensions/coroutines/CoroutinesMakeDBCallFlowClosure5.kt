/*
 * Holds a single no-argument callback instance that returns Unit with no effect.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object CoroutinesMakeDBCallFlowClosure5 : () -> Unit {
    override fun invoke() {}
}
