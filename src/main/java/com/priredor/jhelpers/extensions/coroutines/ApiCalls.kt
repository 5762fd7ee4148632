package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priredor.jhelpers.extensions.getJsonError
import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList
import com.priredor.jhelpers.roomdatabase.JLocalRepository
import com.priredor.jhelpers.states.JResult
import com.priredor.jhelpers.states.NetworkResult
import kotlinx.coroutines.CancellationException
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
    // Runs on the main dispatcher, so the callbacks can touch UI state directly. Only the call
    // itself moves to IO.
    onLoading(true)
    try {
        // A non-successful response goes to onError with its error body. A throw inside onSuccess
        // or onError is kept by the ApiCall and reaches onError through suspendOnException.
        withContext(ioDispatcher) { apiCall() }
            .suspendOnSuccess { onSuccess(data) }
            .suspendOnError { onError(errorBody) }
            .suspendOnException { onError(getJsonError()) }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the job stops instead of reporting it as an error.
        throw e
    } catch (e: Exception) {
        onError(e.getJsonError())
    } finally {
        // Loading(false) is always reported, whether the call ends in success, error or exception.
        onLoading(false)
    }
}

fun <T> ViewModel.makeApiCall(
    apiCall: suspend () -> Response<T>,
    onLoading: (Boolean) -> Unit = {},
    onError: (JError) -> Unit = {},
    onSuccess: (T?) -> Unit
): Job = makeApiCall(viewModelScope, apiCall, onLoading, onError, onSuccess)

/**
 * Calls the API for a list, replaces the items of this repository with it and gives loading, then the list
 * or the error, as a [LiveData].
 */
fun <T> JLocalRepository<T>.makeApiCallListLiveData(
    scope: CoroutineScope = CoroutineScope(mainDispatcher),
    apiCall: suspend () -> Response<EnvelopeList<T>>
): LiveData<JResult<List<T>>> = MutableLiveData<JResult<List<T>>>().also { result ->
    makeApiCall(scope, apiCall, { result.post(JResult.Loading(it)) }, { result.post(JResult.Error(it)) }) {
        // A null body or list becomes an empty list, which still replaces the stored items.
        val items = it?.data.orEmpty()
        scope.launch(mainDispatcher) {
            try {
                // The replace runs on IO. Success is posted only after it has finished, so the
                // LiveData matches what is stored.
                withContext(ioDispatcher) { replace(items) }
                result.post(JResult.Success(items))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                result.post(JResult.Error(e.getJsonError()))
            }
        }
    }
}

fun <T> ViewModel.makeApiCallListLiveData(
    repository: JLocalRepository<T>,
    apiCall: suspend () -> Response<EnvelopeList<T>>
): LiveData<JResult<List<T>>> = repository.makeApiCallListLiveData(viewModelScope, apiCall)

/** Calls the API and gives loading, then the body, no data or the error, as a [LiveData]. */
fun <T> ViewModel.makeApiCallListLiveData(apiCall: suspend () -> Response<T>): LiveData<NetworkResult<T>> =
    MutableLiveData<NetworkResult<T>>().also { result ->
        viewModelScope.launch(mainDispatcher) {
            result.post(NetworkResult.Loading(true))
            val response = runCatching { withContext(ioDispatcher) { apiCall() } }
            // Loading(false) is posted before the outcome, whether the call returned or threw.
            result.post(NetworkResult.Loading(false))
            response.onFailure { result.exceptionPost(it) }
            // This is called after a failure too, with a null response.
            makeApiCallListAsync(response.getOrNull(), result)
        }
    }
