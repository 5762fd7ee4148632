package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.extensions.jsonError
import com.priredor.jhelpers.models.JError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Runs [dbCall] and hands every emitted value to [onCalled] on the main dispatcher.
 * Failures go to [onErrorAction]; [onCallExecuted] is always launched on the main
 * dispatcher afterwards.
 */
internal class DBCallFlowBody<T>(
    private val dbCall: suspend () -> Flow<T>,
    private val onCalled: (T) -> Unit,
    private val onCallExecuted: () -> Unit,
    private val onErrorAction: (JError) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val call = dbCall()
            call.collect(object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    // Each value gets its own launch on the main dispatcher, so collecting does
                    // not wait for [onCalled].
                    scope.launch(mainDispatcher) { onCalled(value) }
                }
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The error action runs on the caller's context, not on the main dispatcher.
            onErrorAction.invoke(e.jsonError)
        } finally {
            // This is launched rather than called, so it queues on main behind any [onCalled]
            // launches already waiting.
            scope.launch(mainDispatcher) {
                onCallExecuted.invoke()
            }
        }
    }
}
