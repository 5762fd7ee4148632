package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.extensions.getJsonError
import com.priredor.jhelpers.models.JError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AsyncCoroutinesMakeDBCallAsyncClosure19x1(
    private val dbCall: suspend () -> Any?,
    private val onErrorAction: (JError) -> Unit,
    private val onCallExecuted: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The call's result is discarded; the task completes with Unit
            scope.async<Unit>(ioDispatcher) {
                dbCall()
            }.await()
        } catch (e: Throwable) {
            e.printStackTrace()
            onErrorAction(e.getJsonError())
        } finally {
            onCallExecuted()
        }
    }
}
