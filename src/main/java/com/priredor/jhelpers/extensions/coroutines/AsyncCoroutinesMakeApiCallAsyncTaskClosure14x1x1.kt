/*
 * Adapts a suspending API call into a function that takes a CoroutineScope, ignores it and returns
 * the call's result.
 */
package com.priredor.jhelpers.extensions.coroutines

import kotlinx.coroutines.CoroutineScope

/** Performs the actual API invocation. */
internal class AsyncCoroutinesMakeApiCallAsyncTaskClosure14x1x1<T>(
    private val apiCall: suspend () -> T
) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T = apiCall()
}
