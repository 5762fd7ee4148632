package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.callError
import com.priredor.jhelpers.extensions.jsonError
import com.priredor.jhelpers.extensions.querying
import com.priredor.jhelpers.extensions.subscribeList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

// Marks dbResult as querying, then runs dbCall on the IO dispatcher and posts the list or the error.
internal class AsyncCoroutinesMakeDBCallListAsyncClosure5(
    val dbResult: MutableLiveData<Any?>,
    val dbCall: suspend () -> Any?,
    val includeEmptyData: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit =
        supervisorScope {
            dbResult.querying()
            try {
                dbResult.subscribeList(async(ioDispatcher) { dbCall() }.await(), includeEmptyData)
            } catch (e: Throwable) {
                dbResult.callError(e.jsonError)
            }
        }
}
