/*
 * Shared parent of the app's view models: each instance builds a Service on the base_url string
 * and a Repository, and reads navigation items by id as LiveData.
 */
package com.priredor.jtemplateapp.mvvm.bases

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.priredor.jhelpers.extensions.getRetrofitInstance
import com.priredor.jtemplateapp.R
import com.priredor.jtemplateapp.api.Service
import com.priredor.jtemplateapp.database.repositories.Repository
import com.priredor.jtemplateapp.models.entities.NavigationItem

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * If getRetrofitInstance returns null, the !! throws and the view model cannot be created.
     */
    val service: Service = getRetrofitInstance<Service>(application.getString(R.string.base_url))!!

    val repository = Repository()

    fun getMenuItem(id: Int): LiveData<NavigationItem?> = repository.navigationItemRepository.getItem(id)
}
