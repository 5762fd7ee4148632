package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.callError
import com.priredor.jhelpers.extensions.getJsonError
import com.priredor.jhelpers.extensions.subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

class AsyncCoroutinesMakeDBCallAsyncClosure14(
    private val dbCall: suspend () -> Any?,
    private val dbResult: MutableLiveData<Any?>,
    private val includeEmptyData: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            try {
                val result = async(ioDispatcher) {
                    dbCall()
                }.await()
                dbResult.subscribe(result, includeEmptyData)
            } catch (e: Throwable) {
                e.printStackTrace()
                dbResult.callError(e.getJsonError())
            }
        }
    }
}
