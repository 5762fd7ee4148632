package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal class AsyncCoroutinesMakeApiCallListAsyncClosure12<T>(
    val networkResult: MutableLiveData<NetworkResult<List<T>>>,
    val apiCall: suspend () -> Response<List<T>>,
    val includeEmptyData: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope(AsyncCoroutinesMakeApiCallListAsyncClosure12x1(this))
    }
}
