/*
 * Exposes the locally stored questions of a menu as LiveData and separately fetches them from the
 * network, inserting the results into the local questions repository so that observers of that
 * LiveData receive them. Network failures reach the onError callback, which must be set before the
 * fetch for them to be reported.
 */
package com.priredor.jtemplateapp.mvvm.submenu

import android.app.Application
import androidx.lifecycle.LiveData
import com.priredor.jhelpers.extensions.coroutines.makeApiCall
import com.priredor.jhelpers.extensions.coroutines.viewModelIOCoroutine
import com.priredor.jhelpers.models.JError
import com.priredor.jtemplateapp.models.Question
import com.priredor.jtemplateapp.mvvm.bases.BaseViewModel

class SubMenuViewModel(application: Application) : BaseViewModel(application) {

    fun getQuestion(menuId: Int): LiveData<List<Question>> = repository.questionsRepository.getQuestions(menuId)

    var onError: ((JError) -> Unit)? = null

    fun getQuestionNetwork(menuId: Int) { //Fetch the questions from the network and store them locally
        makeApiCall(apiCall =
        { service.getQuestions(menuId) }, onError = { onError?.invoke(it) }, onSuccess = {
            viewModelIOCoroutine {
                // A null response body inserts an empty list.
                repository.questionsRepository.insertAll(it?.data ?: emptyList())
            }
        })
    }
}
