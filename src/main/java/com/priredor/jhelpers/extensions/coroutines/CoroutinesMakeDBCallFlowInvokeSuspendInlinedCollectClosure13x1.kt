/*
 * Flow collector that forwards each emitted value to the onCalled callback, wrapping every call in
 * the scope's mainCoroutine helper.
 */
package com.priredor.jhelpers.extensions.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CoroutinesMakeDBCallFlowInvokeSuspendInlinedCollectClosure13x1<T>(
    private val scope: CoroutineScope,
    private val onCalled: (T) -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        scope.mainCoroutine { onCalled(value) }
    }
}
