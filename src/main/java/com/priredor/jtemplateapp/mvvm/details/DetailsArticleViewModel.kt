/*
 * Lets the details screen read one article by id and refresh it from the network. getArticle reads
 * from articlesRepository, and getArticleNetwork writes the fetched article back into that same
 * repository.
 */
package com.priredor.jtemplateapp.mvvm.details

import android.app.Application
import androidx.lifecycle.LiveData
import com.priredor.jhelpers.extensions.coroutines.makeApiCall
import com.priredor.jhelpers.extensions.coroutines.viewModelIOCoroutine
import com.priredor.jhelpers.models.JError
import com.priredor.jtemplateapp.models.entities.Article
import com.priredor.jtemplateapp.mvvm.bases.BaseViewModel

class DetailsArticleViewModel(application: Application) : BaseViewModel(application) {

    fun getArticle(id: Int): LiveData<Article?> = repository.articlesRepository.getItem(id)

    fun getArticleNetwork(
        id: Int,
        onLoading: (Boolean) -> Unit,
        onError: (JError?) -> Unit
    ) {
        // A null response is reported through the caller's onError, so the caller handles both
        // failure cases in one place.
        makeApiCall(
            { service.getArticle(id) },
            onLoading,
            onError
        ) { response ->
            viewModelIOCoroutine {
                if (response != null) {
                    repository.articlesRepository.insert(response)
                } else onError(JError("Error inserting article"))
            }
        }
    }
}
