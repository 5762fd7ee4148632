package com.priredor.jhelpers.extensions.coroutines

import androidx.fragment.app.Fragment
import com.priredor.jhelpers.extensions.getJsonError
import com.priredor.jhelpers.models.JError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the database flow, reports failures and always signals completion on the main thread.
internal class CoroutinesMakeDBCallFlowClosure13(
    val fragment: Fragment,
    private val dbCall: suspend () -> Flow<Any?>,
    val onCalled: (Any?) -> Unit,
    private val onCallExecuted: () -> Unit,
    private val onErrorAction: (JError) -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            dbCall().collect(CoroutinesMakeDBCallFlowInvokeSuspendInlinedCollectClosure13x1(this))
        } catch (e: Throwable) {
            onErrorAction(getJsonError(e))
        } finally {
            fragment.mainCoroutine { onCallExecuted() }
        }
    }
}
