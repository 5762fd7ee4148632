package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.LiveDataScope
import com.priredor.jhelpers.extensions.getJsonError
import com.priredor.jhelpers.states.NetworkResult
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal class CoroutinesMakeApiCallLiveDataListAsyncClosure(
    private val apiCall: suspend () -> Response<*>?
) : suspend LiveDataScope<Any>.() -> Unit {
    override suspend fun invoke(liveData: LiveDataScope<Any>) {
        liveData.emit(NetworkResult.Loading(true))

        supervisorScope {
            try {
                val result = async { apiCall() }
                subscribeApiCallList(liveData, result.await())
            } catch (e: Throwable) {
                liveData.emit(NetworkResult.Error(e.getJsonError()))
            } finally {
                liveData.emit(NetworkResult.Loading(true))
            }
        }
    }
}
