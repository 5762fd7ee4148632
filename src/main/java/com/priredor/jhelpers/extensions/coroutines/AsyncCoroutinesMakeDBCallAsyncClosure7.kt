package com.priredor.jhelpers.extensions.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal class AsyncCoroutinesMakeDBCallAsyncClosure7(
    private val dbCall: suspend () -> Unit,
    private val onCallExecuted: () -> Unit,
    private val onErrorAction: (Throwable) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            val coroutineScope = this
            try {
                coroutineScope.async(ioDispatcher) {
                    dbCall()
                }.await()
            } catch (error: Throwable) {
                error.printStackTrace()
                onErrorAction.invoke(error)
            } finally {
                onCallExecuted()
            }
        }
    }
}
