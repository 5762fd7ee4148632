package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.LiveDataScope
import com.priredor.jhelpers.extensions.getJsonError
import com.priredor.jhelpers.states.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import retrofit2.Response

internal class CoroutinesMakeApiCallLiveDataAsyncClosure1x1(
    val parent: CoroutinesMakeApiCallLiveDataAsyncClosure1,
    val liveDataScope: LiveDataScope<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val resultAsync = scope.async { parent.apiCall() }

            liveDataScope.subscribeApiCall(resultAsync.await() as Response<*>)
        } catch (exe: Throwable) {
            liveDataScope.emit(NetworkResult.Error(exe.getJsonError()))
        }
        finally {
            liveDataScope.emit(NetworkResult.Loading(false))
        }
    }
}
