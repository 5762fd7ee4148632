/*
 * Provides the about-screen data as LiveData of NetworkResult, built by makeApiCallListLiveData
 * around service.getAbout().
 */
package com.priredor.jtemplateapp.mvvm.settings.about

import android.app.Application
import androidx.lifecycle.LiveData
import com.priredor.jhelpers.extensions.coroutines.makeApiCallListLiveData
import com.priredor.jhelpers.states.NetworkResult
import com.priredor.jtemplateapp.models.About
import com.priredor.jtemplateapp.mvvm.bases.BaseViewModel

class AboutViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * This getter has no backing field, so every read calls makeApiCallListLiveData again instead
     * of reusing a stored instance.
     */
    val about: LiveData<NetworkResult<About>>?
        get() = makeApiCallListLiveData { service.getAbout() }
}
