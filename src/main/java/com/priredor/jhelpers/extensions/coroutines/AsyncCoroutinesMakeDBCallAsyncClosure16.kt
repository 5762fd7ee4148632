package com.priredor.jhelpers.extensions.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

class AsyncCoroutinesMakeDBCallAsyncClosure16(
    private val dbCall: suspend () -> Any?,
    private val onCallExecuted: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            try {
                // The call's result is discarded; the task completes with Unit
                async<Unit>(ioDispatcher) {
                    dbCall()
                }.await()
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                onCallExecuted()
            }
        }
    }
}
