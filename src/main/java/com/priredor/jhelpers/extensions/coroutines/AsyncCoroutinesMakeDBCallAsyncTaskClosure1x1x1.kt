/*
 * A suspend callback that ignores the CoroutineScope it is invoked with and returns the model
 * given at construction, which may be null, without suspending.
 */
package com.priredor.jhelpers.extensions.coroutines

import kotlinx.coroutines.CoroutineScope

internal class AsyncCoroutinesMakeDBCallAsyncTaskClosure1x1x1<T : Any>(private val queryModel: T?) : suspend (CoroutineScope) -> T? {
    override suspend fun invoke(scope: CoroutineScope): T? = queryModel
}
