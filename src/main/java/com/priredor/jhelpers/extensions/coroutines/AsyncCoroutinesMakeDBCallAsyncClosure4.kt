package com.priredor.jhelpers.extensions.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal class AsyncCoroutinesMakeDBCallAsyncClosure4(
    private val dbCall: suspend () -> Unit,
    private val onCallExecuted: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            try {
                // Always run from within the IO context
                async(ioDispatcher) { dbCall() }.await()
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                onCallExecuted()
            }
        }
    }
}
