/*
 * Fetches one article by id through the inherited Service and wraps the call as LiveData of
 * NetworkResult, which CommentsFragment observes for success, loading or failure.
 */
package com.priredor.jtemplateapp.mvvm.comments

import android.app.Application
import androidx.lifecycle.LiveData
import com.priredor.jhelpers.extensions.coroutines.makeApiCallListLiveData
import com.priredor.jhelpers.states.NetworkResult
import com.priredor.jtemplateapp.models.entities.Article
import com.priredor.jtemplateapp.mvvm.bases.BaseViewModel

class CommentsViewModel(application: Application) : BaseViewModel(application) {

    // the article from the server, with its newest comments
    fun getArticle(id: Int): LiveData<NetworkResult<Article>> = makeApiCallListLiveData { service.getArticle(id) }
}
