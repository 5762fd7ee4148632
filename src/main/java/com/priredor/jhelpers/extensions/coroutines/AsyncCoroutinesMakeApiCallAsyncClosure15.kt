package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.retrofit.loading
import com.priredor.jhelpers.extensions.retrofit.subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal class AsyncCoroutinesMakeApiCallAsyncClosure15(
    private val networkResult: MutableLiveData<*>?,
    private val apiCall: suspend () -> Response<*>?,
    private val includeEmptyData: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            networkResult.loading(true)
            val deferredAllCommunities = async(ioDispatcher) { apiCall() }
            networkResult.subscribe(deferredAllCommunities.await(), includeEmptyData)
            networkResult.loading(false)
        }
    }
}
