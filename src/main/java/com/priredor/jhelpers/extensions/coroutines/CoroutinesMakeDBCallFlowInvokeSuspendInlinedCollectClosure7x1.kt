package com.priredor.jhelpers.extensions.coroutines

import kotlinx.coroutines.flow.FlowCollector

internal class CoroutinesMakeDBCallFlowInvokeSuspendInlinedCollectClosure7x1(
    val closure: CoroutinesMakeDBCallFlowClosure7,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        closure.viewModel.viewModelMainCoroutine { closure.onCalled(value) }
    }
}
