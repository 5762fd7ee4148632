package com.priredor.jhelpers.extensions.coroutines

import androidx.appcompat.app.AppCompatActivity
import com.priredor.jhelpers.extensions.getJsonError
import com.priredor.jhelpers.models.JError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the database flow, reports failures and always signals completion on the main thread.
internal class CoroutinesMakeDBCallFlowClosure16(
    private val activity: AppCompatActivity,
    private val dbCall: suspend () -> Flow<Any?>,
    private val onCalled: (Any?) -> Unit,
    private val onCallExecuted: () -> Unit,
    private val onErrorAction: (JError) -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {

            dbCall().collect { model ->
                activity.mainCoroutine { onCalled(model) }
            }
        } catch (e: Throwable) {
            onErrorAction(getJsonError(e))
        } finally {
            activity.mainCoroutine { onCallExecuted() }
        }
    }
}
