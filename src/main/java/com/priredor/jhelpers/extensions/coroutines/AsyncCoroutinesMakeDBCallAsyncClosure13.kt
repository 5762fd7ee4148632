package com.priredor.jhelpers.extensions.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal class AsyncCoroutinesMakeDBCallAsyncClosure13(
    private val dbCall: suspend () -> Unit,
    private val onCallExecuted: () -> Unit,
    private val onErrorAction: (Throwable) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            // wait for the task to finish
            // whether there is an error or not
            try {
                // initiate db query task
                val async = async(ioDispatcher) {
                    dbCall()
                }
                async.await()
            } catch (e: Throwable) {
                e.printStackTrace()
                onErrorAction(e)
            } finally {
                // inform that the call has been
                // executed
                onCallExecuted()
            }
        }
    }
}
