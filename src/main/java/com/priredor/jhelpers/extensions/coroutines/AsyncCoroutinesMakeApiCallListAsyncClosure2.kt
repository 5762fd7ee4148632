package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.retrofit.loading
import com.priredor.jhelpers.extensions.retrofit.subscribeList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal class AsyncCoroutinesMakeApiCallListAsyncClosure2<T>(
    val networkResult: MutableLiveData<NetworkResult<List<T>>>,
    val apiCall: suspend () -> Response<List<T>>,
    val includeEmptyData: Boolean
) : suspend (CoroutineScope) -> Unit {

    // Runs the call on the IO dispatcher and publishes the list result
    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            networkResult.loading(true)
            val response: Deferred<Response<List<T>>> =
                async(ioDispatcher) {
                    apiCall()
                }
            networkResult.subscribeList(response.await(), includeEmptyData)
            networkResult.loading(false)
        }
    }
}
