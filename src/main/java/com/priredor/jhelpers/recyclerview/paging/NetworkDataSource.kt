/*
 * Loads a list forward only, one page at a time, keyed by page number. Each page is fetched with
 * the supplied suspend API call through makeApiCallListAsync, which also reports loading state and
 * errors. The first load asks for initialPage, and each later load asks for the key passed on by
 * the load before it. loadBefore does nothing, so no earlier pages are loaded.
 */
package com.priredor.jhelpers.recyclerview.paging

import androidx.paging.PageKeyedDataSource

import com.priredor.jhelpers.extensions.coroutines.makeApiCallListAsync
import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import retrofit2.Response

class NetworkDataSource<T>(
    internal val scope: CoroutineScope,
    private val doApiCall: suspend (page: Int) -> Response<EnvelopeList<T>>,
    private val onLoading: (isLoading: Boolean)->Unit,
    private val onError: (JError) -> Unit,
    internal val onResponse: suspend (data: List<T>?) -> Unit,
    internal val initialPage: Int = 1,
): PageKeyedDataSource<Int, T>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, T>
    ) {
        scope.makeApiCallListAsync(
            {
                doApiCall(initialPage)
            },
            onLoading,
            { onError(it) },
            {
                // launch does not wait, so onResult below runs without waiting for onResponse to
                // finish.
                scope.launch {
                    onResponse(it?.data)
                }
                // A null body or null data gives an empty page. With initialPage 1, this delivers
                // page 1 and sets 2 as the next key; the null previous key means there is no
                // earlier page.
                callback.onResult(it?.data?: emptyList(), null, initialPage + 1)
            }
        )

    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        scope.makeApiCallListAsync(
            {
                doApiCall(params.key)
            },
            onLoading,
            { onError(it) },
            {
                scope.launch {
                    onResponse(it?.data)
                }
                // With key 2, this delivers page 2 and passes 3 as the key for the next loadAfter.
                callback.onResult(it?.data?: emptyList(), params.key + 1)
            }
        )
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {}
}
