package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.callError
import com.priredor.jhelpers.extensions.getJsonError
import com.priredor.jhelpers.extensions.subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal class AsyncCoroutinesMakeDBCallAsyncClosure8(
    private val dbCall: suspend () -> Any,
    private val dbResult: MutableLiveData<Any?>,
    private val includeEmptyData: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            try {
                async(ioDispatcher) {
                    dbCall()
                }.also {
                    val results = it.await()
                    dbResult.subscribe(
                        data = results,
                        includeEmptyData = includeEmptyData
                    )
                }
            } catch (error: Throwable) {
                error.printStackTrace()
                dbResult.callError(error.getJsonError())
            }
        }
    }
}
