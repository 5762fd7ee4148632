package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData

import com.priredor.jhelpers.extensions.callError
import com.priredor.jhelpers.extensions.jsonError
import com.priredor.jhelpers.extensions.querying
import com.priredor.jhelpers.extensions.subscribe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal class AsyncCoroutinesMakeDBCallAsyncClosure20<T>(
    private val dbResult: MutableLiveData<SafeResult<T>>,
    private val dbCall: suspend () -> T?,
    private val includeEmptyData: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            dbResult.querying()
            try {
                // The query runs on the IO dispatcher; its result or error is published to dbResult.
                val task = async(ioDispatcher) { dbCall() }
                dbResult.subscribe(task.await(), includeEmptyData)
            } catch (e: Throwable) {
                dbResult.callError(e.jsonError)
            }
        }
    }
}
