/*
 * Gives DoubtsFragment its doubts feed. makeApiCallListLiveData receives the doubts repository and
 * a service.getDoubts() call, and returns LiveData of JResult states that the fragment renders.
 */
package com.priredor.jtemplateapp.mvvm.doubts

import android.app.Application
import androidx.lifecycle.LiveData
import com.priredor.jhelpers.extensions.coroutines.makeApiCallListLiveData
import com.priredor.jhelpers.states.JResult
import com.priredor.jtemplateapp.models.entities.Doubt
import com.priredor.jtemplateapp.mvvm.bases.BaseViewModel

class DoubtsViewModel(application: Application) : BaseViewModel(application) {

    // make network call
    val doubts: LiveData<JResult<List<Doubt>>> = makeApiCallListLiveData(
        repository.doubtsRepository
    ) { service.getDoubts() }
}
