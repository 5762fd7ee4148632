package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.LiveDataScope
import com.priredor.jhelpers.states.NetworkResult
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal class CoroutinesMakeApiCallLiveDataAsyncClosure(
    val apiCall: suspend () -> Response<*>?
) : suspend LiveDataScope<Any>.() -> Unit {
    override suspend fun invoke(liveData: LiveDataScope<Any>) {
        liveData.emit(NetworkResult.Loading(true))

        supervisorScope(CoroutinesMakeApiCallLiveDataAsyncClosure1x1(this, liveData))
    }
}
