/*
 * Empty no-argument callback object; every invocation returns without doing anything.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object CoroutinesMakeDBCallFlowClosure11 : () -> Unit {
    override fun invoke() {}
}
