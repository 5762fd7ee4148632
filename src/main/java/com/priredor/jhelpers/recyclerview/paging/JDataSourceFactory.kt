/*
 * Builds paged lists whose pages come from a suspend API call and wraps them in LiveData. Each
 * data source it creates shares the same scope, callbacks and first page number.
 */
package com.priredor.jhelpers.recyclerview.paging

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList

import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

class JDataSourceFactory<T>(
    private val scope: CoroutineScope,
    private val doApiCall: suspend (page: Int) -> Response<EnvelopeList<T>>,
    private val onLoading: (isLoading: Boolean)->Unit,
    private val onError: (JError) -> Unit,
    private val onResponse: suspend (data: List<T>?) -> Unit,
    private val initialPage: Int = 1
): DataSource.Factory<Int, T>(){
    /**
     * The paging library asks the factory for a new source after the old one is invalidated, so a
     * new instance is built here every time.
     */
    override fun create(): DataSource<Int, T> {
        return NetworkDataSource(scope, doApiCall, onLoading, onError, onResponse, initialPage)
    }

    /**
     * Takes an unbuilt config builder and builds it here, so the caller does not call build().
     */
    fun toLiveData(config: PagedList.Config.Builder): LiveData<PagedList<T>>{
        val data = LivePagedListBuilder<Int, T>(this, config.build()).build()
        return data
    }
}
