package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.retrofit.loading
import com.priredor.jhelpers.extensions.retrofit.subscribeList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import retrofit2.Response

internal class AsyncCoroutinesMakeApiCallListAsyncClosure12x1(
    private val networkResult: MutableLiveData<Any>,
    private val includeEmptyData: Boolean,
    private val apiCall: suspend () -> Response<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        networkResult.loading(false)
        val post = scope.async(ioDispatcher) { apiCall() }.await()
        networkResult.subscribeList(post, includeEmptyData)
    }
}
