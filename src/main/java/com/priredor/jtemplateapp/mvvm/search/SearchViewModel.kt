/*
 * Exposes article search as paged LiveData, where each page is fetched from the service by the
 * search key while loading and error states go to caller-supplied callbacks.
 */
package com.priredor.jtemplateapp.mvvm.search

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.priredor.jhelpers.extensions.coroutines.makeApiPagingCall
import com.priredor.jhelpers.models.JError
import com.priredor.jtemplateapp.models.entities.Article
import com.priredor.jtemplateapp.mvvm.bases.BaseViewModel

class SearchViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each call builds a new paged stream, and the helper supplies the page value passed with the
     * unchanged key to searchArticles.
     */
    fun search(
        key: String,
        onLoading: ((Boolean) -> Unit),
        onError: ((JError) -> Unit),
    ): LiveData<PagedList<Article>> =
        makeApiPagingCall(
            onLoading, onError
        ) { page ->
            service.searchArticles(key, page)
        }

}
