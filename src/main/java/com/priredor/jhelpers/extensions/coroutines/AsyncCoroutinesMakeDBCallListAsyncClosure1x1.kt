package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.callError
import com.priredor.jhelpers.extensions.getJsonError
import com.priredor.jhelpers.extensions.querying
import com.priredor.jhelpers.extensions.subscribeList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class AsyncCoroutinesMakeDBCallListAsyncClosure1x1(
    private val dbResult: MutableLiveData<Any?>,
    private val queryModel: List<Any>,
    private val includeEmptyData: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        dbResult.querying()
        try {
            coroutineScope.async(ioDispatcher) {
                queryModel
            }.also {
                val results = it.await()
                dbResult.subscribeList(
                    data = results,
                    includeEmptyData = includeEmptyData
                )
            }
        } catch (error: Throwable) {
            dbResult.callError(error.getJsonError())
        }
    }
}
