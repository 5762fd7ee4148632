package com.priredor.jhelpers.extensions.coroutines

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

// Runs the api call inside the async block and hands back its response
internal class AsyncCoroutinesMakeApiCallAsyncTaskClosure3x1x1(
    private val apiCall: suspend () -> Response<*>?
) : suspend (CoroutineScope) -> Response<*>? {

    /**
     * The scope argument is ignored; a null response from apiCall passes through.
     */
    override suspend fun invoke(scope: CoroutineScope): Response<*>? =  apiCall.invoke()
}
