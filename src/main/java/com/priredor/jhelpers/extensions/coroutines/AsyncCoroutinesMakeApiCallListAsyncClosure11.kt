/*
 * Runs an API call in a child coroutine on ioDispatcher, awaits it, and reports the result to
 * onError or onResponse between loading signals.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.extensions.getApiError
import com.priredor.jhelpers.models.JError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal class AsyncCoroutinesMakeApiCallListAsyncClosure11(
        private val onLoading: (Boolean) -> Unit,
        private val apiCall: suspend () -> Response<*>?,
        private val onError: (JError) -> Unit,
        private val onResponse: (Any) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            onLoading(true)
            val apiCallAsync = async(ioDispatcher) { apiCall() }
            val response = apiCallAsync.await()
            // Null and unsuccessful responses both go to onError, so onResponse only ever receives
            // a body from a successful response.
            when {
                response == null -> onError(JError("Response body null"))
                !response.isSuccessful -> onError(response.getApiError())
                else -> {
                    val body = response.body()
                    when {
                        body == null -> onError(JError("Response body null"))
                        // An empty list is reported as an error; a non-empty list or any non-list
                        // body is passed on unchanged.
                        body is List<*> -> when {
                            body.isEmpty() -> onError(JError("Empty data"))
                            else -> onResponse(body)
                        }
                        else -> onResponse(body)
                    }
                }
            }
            // Runs after whichever branch reported, clearing loading once per completed call.
            onLoading(false)
        }
    }
}
