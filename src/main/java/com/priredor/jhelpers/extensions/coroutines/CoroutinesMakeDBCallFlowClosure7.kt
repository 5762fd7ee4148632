package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.AndroidViewModel
import com.priredor.jhelpers.extensions.getJsonError
import com.priredor.jhelpers.models.JError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the DB flow, reports failures to onErrorAction and always runs onCallExecuted on the main coroutine afterwards.
internal class CoroutinesMakeDBCallFlowClosure7(
    internal val model: AndroidViewModel,
    internal val dbCall: suspend () -> Any?,
    internal val onCalled: (Any?) -> Unit,
    internal val onCallExecuted: () -> Unit,
    internal val onErrorAction: (JError) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = dbCall.invoke() as Flow<Any?>
            result.collect(CoroutinesMakeDBCallFlowInvokeSuspendInlinedCollectClosure7x1(this))
        } catch (e: Throwable) {
            onErrorAction(e.getJsonError())
        } finally {
            model.viewModelMainCoroutine {
                onCallExecuted()
            }
        }
    }
}
