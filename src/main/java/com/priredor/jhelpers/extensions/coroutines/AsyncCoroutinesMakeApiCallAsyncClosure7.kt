/*
 * Runs a Retrofit call on ioDispatcher inside a supervisor scope and sends the result to
 * onResponse or onError, with onLoading(true) before and onLoading(false) after.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.extensions.getApiError
import com.priredor.jhelpers.models.JError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal class AsyncCoroutinesMakeApiCallAsyncClosure7(private val onLoading: (Boolean) -> Unit,
		private val apiCall: suspend () ->
		Response<Any?>?, private val onResponse: (Any?) -> Unit, private val onError: (JError) -> Unit) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(p1: CoroutineScope) {
		supervisorScope {
			onLoading(true)
			// await suspends until apiCall finishes, so the handling below runs back in the
			// calling context.
			val response = async(ioDispatcher) { apiCall() }.await()
			// A null response reaches neither callback, but loading is still switched off.
			if (response != null) {
				when {
					// isSuccessful means an HTTP 2xx code, and the body may still be null.
					response.isSuccessful -> onResponse(response.body())
					else -> onError(response.getApiError())
				}
			}
			onLoading(false)
		}
	}
}
