package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.extensions.getJsonError
import com.priredor.jhelpers.models.JError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal class AsyncCoroutinesMakeDBCallAsyncClosure25(
    private val dbCall: suspend () -> Unit,
    private val onCallExecuted: () -> Unit,
    private val onErrorAction: (JError) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            try {
                // Always run from within the IO context
                async(ioDispatcher) { dbCall() }.await()
            } catch (e: Throwable) {
                e.printStackTrace()
                onErrorAction.invoke(getJsonError(e))
            } finally {
                onCallExecuted()
            }
        }
    }
}
