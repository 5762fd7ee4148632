/*
 * Exposes the settings list as LiveData that the settings repository helper fills from the
 * service's getSettings call.
 */
package com.priredor.jtemplateapp.mvvm.settings

import android.app.Application
import com.priredor.jhelpers.extensions.coroutines.makeApiCallListLiveData
import com.priredor.jtemplateapp.mvvm.bases.BaseViewModel

class SettingsViewModel(application: Application) : BaseViewModel(application) {

    val settings = repository.settingsRepository.makeApiCallListLiveData { service.getSettings() }

}
