package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.extensions.getApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal class AsyncCoroutinesMakeApiCallAsyncClosure14(
    private val onLoading: (Boolean) -> Unit,
    private val apiCall: suspend () -> Response<*>?,
    private val onResponse: (Any?) -> Unit,
    private val onError: (Throwable) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            onLoading(true)
            val deferredAllCommunities = async(ioDispatcher, block = AsyncCoroutinesMakeApiCallAsyncTaskClosure14x1x1(apiCall))
            val response = deferredAllCommunities.await()
            response?.apply {
                if (isSuccessful)
                    onResponse(body())
                else
                    onError(getApiError(this))
            }
            onLoading(false)
        }
    }
}
