/*
 * Sends a new comment to the backend service and publishes the call's progress and outcome through
 * result, which the fragment observes.
 */
package com.priredor.jtemplateapp.mvvm.insertcomment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.coroutines.makeApiCallAsync
import com.priredor.jhelpers.states.NetworkResult
import com.priredor.jtemplateapp.models.GenericResponse
import com.priredor.jtemplateapp.mvvm.bases.BaseViewModel

class InsertCommentViewModel(application: Application) : BaseViewModel(application) {

    val result = MutableLiveData<NetworkResult<GenericResponse>>()

    fun insertComment(id: Int, name: String, email: String, comment: String) {
        // makeApiCallAsync runs the service call and posts its NetworkResult states into result.
        makeApiCallAsync(result) { service.insertComment(id, name, email, comment) }
    }

}
