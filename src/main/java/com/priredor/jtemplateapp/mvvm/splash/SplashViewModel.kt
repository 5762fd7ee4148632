/*
 * Fetches the menu items from the API, stores them, and reports the result through two callback
 * fields that the view sets. A failure calls onError with the connectivity flag inside the main
 * coroutine. A non-empty result replaces the stored navigation items in the default coroutine,
 * then passes the first item to onInserted on the main context.
 */
package com.priredor.jtemplateapp.mvvm.splash

import android.app.Application
import com.priredor.jhelpers.extensions.context.hasInternet
import com.priredor.jhelpers.extensions.coroutines.makeApiCall
import com.priredor.jhelpers.extensions.coroutines.viewModelDefaultCoroutine
import com.priredor.jhelpers.extensions.coroutines.viewModelMainCoroutine
import com.priredor.jhelpers.extensions.coroutines.withMainContext
import com.priredor.jhelpers.models.JError
import com.priredor.jtemplateapp.models.entities.NavigationItem
import com.priredor.jtemplateapp.mvvm.bases.BaseViewModel

/**
 * ViewModel para realizar el llamado general a la API y obtener los elementos del menú
 */
class SplashViewModel(application: Application) : BaseViewModel(application) {
    private val context = application.applicationContext

    var onError: ((error: JError, hasInternet: Boolean) -> Unit)? = null
    var onInserted: ((item: NavigationItem) -> Unit)? = null

    /**
     * The request starts when the view model is created, so a callback that is still null when the
     * result arrives is skipped by the safe invoke.
     */
    init {
        addItems()
    }

    /**
     * Hacemos el llamado a la API para obtener los elementos
     */
    fun addItems() {
        makeApiCall({ service.getMenus() }, onError = {
            viewModelMainCoroutine {
                onError?.invoke(it, context.hasInternet)
            }
        }) {
            // A null or empty list triggers neither callback.
            if (!it?.data.isNullOrEmpty()) {
                viewModelDefaultCoroutine({
                    repository.navigationItemRepository.replace(it?.data ?: emptyList())
                    withMainContext {
                        onInserted?.invoke(it?.data!![0])
                    }
                })
            }
        }
    }
}
