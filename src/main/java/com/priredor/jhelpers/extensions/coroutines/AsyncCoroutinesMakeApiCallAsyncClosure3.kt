package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.retrofit.loading
import com.priredor.jhelpers.extensions.retrofit.subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal class AsyncCoroutinesMakeApiCallAsyncClosure3(private val networkResult: MutableLiveData<Any?>, internal val
		apiCall: suspend () -> Response<Any?>, private val includeEmptyData: Boolean) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(p1: CoroutineScope) {
		supervisorScope {
			networkResult.loading(true)
			val response = async(ioDispatcher, block = AsyncCoroutinesMakeApiCallAsyncTaskClosure3x1x1(this@AsyncCoroutinesMakeApiCallAsyncClosure3)).await()
			networkResult.subscribe(response, includeEmptyData)
			networkResult.loading(false)
		}
	}
}
