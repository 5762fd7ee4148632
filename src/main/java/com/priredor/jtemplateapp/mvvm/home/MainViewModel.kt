/*
 * Provides the home screen's paged articles from one paging call that joins the local articles
 * repository with page-numbered service requests, forwarding its loading and error events to
 * callbacks.
 */
package com.priredor.jtemplateapp.mvvm.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.priredor.jhelpers.extensions.coroutines.makeApiPlusDatabasePagingCall
import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.roomdatabase.JLocalRepository
import com.priredor.jtemplateapp.models.entities.Article
import com.priredor.jtemplateapp.mvvm.bases.BaseViewModel

class MainViewModel(application: Application) : BaseViewModel(application) {

    val articles: LiveData<PagedList<Article>> = makeApiPlusDatabasePagingCall(
                    repository.articlesRepository as JLocalRepository<Article>,
                    onError = { onError?. invoke(it) },
                    onLoading = { isLoad -> onLoading?. invoke(
                            isLoad
                    ) },
                    doApiCall = { page ->
                        service.getArticles(page)
                    }
            )

    /**
     * The lambdas above read these when invoked, not when built, so events arriving while they are
     * still null are dropped.
     */
    var onLoading: ((Boolean) -> Unit)? = null
    var onError: ((JError) -> Unit)? = null

}
