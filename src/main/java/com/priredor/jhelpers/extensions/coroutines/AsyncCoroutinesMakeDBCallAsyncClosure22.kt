package com.priredor.jhelpers.extensions.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal class AsyncCoroutinesMakeDBCallAsyncClosure22(
    internal val dbCall: suspend () -> Unit,
    private val onCallExecuted: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            try {
                // Always run from within the IO context
                async(
                    ioDispatcher,
                    block = AsyncCoroutinesMakeDBCallAsyncTaskClosure22x1x1(this@AsyncCoroutinesMakeDBCallAsyncClosure22)
                ).await()
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                onCallExecuted()
            }
        }
    }
}
