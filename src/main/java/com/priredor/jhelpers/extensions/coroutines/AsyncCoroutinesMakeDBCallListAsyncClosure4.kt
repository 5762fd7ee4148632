package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.callError
import com.priredor.jhelpers.extensions.jsonError
import com.priredor.jhelpers.extensions.subscribeList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

// Runs dbCall on the IO dispatcher and posts the list, or the error, to dbResult.
internal class AsyncCoroutinesMakeDBCallListAsyncClosure4(
    val dbCall: suspend () -> Any?,
    val dbResult: MutableLiveData<Any?>,
    val includeEmptyData: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit =
        supervisorScope {
            try {
                subscribeList(
                    dbResult,
                    async(
                        ioDispatcher,
                        block = AsyncCoroutinesMakeDBCallListAsyncTaskClosure4x1x1(this@AsyncCoroutinesMakeDBCallListAsyncClosure4),
                    ).await(),
                    includeEmptyData,
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                dbResult.callError(e.jsonError)
            }
        }
}
