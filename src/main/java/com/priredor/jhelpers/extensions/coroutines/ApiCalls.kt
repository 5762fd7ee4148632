package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priredor.jhelpers.extensions.getJsonError
import com.priredor.jhelpers.models.JError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Calls the API off the main thread and reports loading, then the body ([onSuccess]) or the error:
 * the response's error body, or the exception the call threw.
 */
fun <T> makeApiCall(
    scope: CoroutineScope,
    apiCall: suspend () -> Response<T>,
    onLoading: (Boolean) -> Unit = {},
    onError: (JError) -> Unit = {},
    onSuccess: (T?) -> Unit
): Job = scope.launch(mainDispatcher) {
    onLoading(true)
    try {
        withContext(ioDispatcher) { apiCall() }
            .suspendOnSuccess { onSuccess(data) }
            .suspendOnError { onError(errorBody) }
            .suspendOnException { onError(getJsonError()) }
    } catch (e: Exception) {
        onError(e.getJsonError())
    } finally {
        onLoading(false)
    }
}

fun <T> ViewModel.makeApiCall(
    apiCall: suspend () -> Response<T>,
    onLoading: (Boolean) -> Unit = {},
    onError: (JError) -> Unit = {},
    onSuccess: (T?) -> Unit
): Job = makeApiCall(viewModelScope, apiCall, onLoading, onError, onSuccess)
