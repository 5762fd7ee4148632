package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal class AsyncCoroutinesMakeApiCallListAsyncClosure4<T : Any, U : Any>(val networkResult: MutableLiveData<NetworkResult<T>?>,
                                                                             val apiCall: suspend () -> Response<EnvelopeList<U>?>?,
                                                                             val includeEmptyData: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope(AsyncCoroutinesMakeApiCallListAsyncClosure4x1(this))
    }
}
