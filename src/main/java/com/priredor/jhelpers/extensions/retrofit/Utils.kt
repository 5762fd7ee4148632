/*
 * Turns Retrofit responses into NetworkResult values on a MutableLiveData. An unsuccessful
 * response is posted as its API error. A successful one is posted as data, or as a no-data error
 * when the body is null or an empty collection and empty data is not accepted. The list variants
 * only change the default to accepting empty data.
 */
package com.priredor.jhelpers.extensions.retrofit

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.coroutines.LocalAppMessages
import com.priredor.jhelpers.extensions.coroutines.errorPost
import com.priredor.jhelpers.extensions.coroutines.post
import com.priredor.jhelpers.extensions.coroutines.successPost
import com.priredor.jhelpers.extensions.getApiError
import com.priredor.jhelpers.states.NetworkResult
import retrofit2.Response

fun <T> MutableLiveData<NetworkResult<T>>.loading(isLoading: Boolean) = post(NetworkResult.Loading(isLoading))

/**
 * Calls LiveData.postValue directly, which may be called from any thread; the value reaches
 * observers later on the main thread.
 */
fun <T> MutableLiveData<NetworkResult<T>>.loadingPost(isLoading: Boolean) = postValue(NetworkResult.Loading(isLoading))

/** Posts the response's data, no data (as an error unless [includeEmptyData]) or its error body. */
fun <T> MutableLiveData<NetworkResult<T>>.subscribe(response: Response<T>, includeEmptyData: Boolean = false) {
    // An unsuccessful response is handled before its body is read, so the error body is what gets
    // posted.
    if (!response.isSuccessful) {
        errorPost(response.getApiError())
        return
    }
    val data = response.body()
    when {
        data == null -> errorPost(LocalAppMessages.instance.NO_DATA_FOUND.error())
        // Only collections are checked for emptiness; with includeEmptyData true, an empty list is
        // posted as success marked isEmpty.
        data is Collection<*> && data.isEmpty() ->
            if (includeEmptyData) successPost(data, isEmpty = true)
            else errorPost(LocalAppMessages.instance.NO_DATA_FOUND.error())
        else -> successPost(data)
    }
}

fun <T> MutableLiveData<NetworkResult<T>>.subscribeList(response: Response<T>, includeEmptyData: Boolean = true) =
    subscribe(response, includeEmptyData)

fun <T> MutableLiveData<NetworkResult<T>>.subscribeListPost(response: Response<T>, includeEmptyData: Boolean = true) =
    subscribe(response, includeEmptyData)
