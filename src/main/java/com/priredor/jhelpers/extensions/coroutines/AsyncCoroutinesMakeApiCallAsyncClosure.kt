package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.retrofit.loading
import com.priredor.jhelpers.extensions.retrofit.subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

/**
 * Coroutine supervised block handling loading and async subscription.
 */
internal class AsyncCoroutinesMakeApiCallAsyncClosure<T, R>(
    private val networkResult: MutableLiveData<T>,
    private val response: Response<R>,
    private val includeEmptyData: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            networkResult.loading(true)
            // The response is handed over on the IO dispatcher before being published.
            val result = async(ioDispatcher) {
                response
            }.await()
            networkResult.subscribe(result, includeEmptyData)
            networkResult.loading(false)
        }
    }
}
