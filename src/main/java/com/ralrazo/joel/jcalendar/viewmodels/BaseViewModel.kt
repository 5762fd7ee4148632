/*
 * Gives subclasses a main-thread coroutine scope bound to one Job, which clear() cancels.
 */
package com.ralrazo.joel.jcalendar.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

internal abstract class BaseViewModel {
    private val job = Job()

    protected val scope = CoroutineScope(getCoroutineScope())

    private fun getCoroutineScope() = job + Dispatchers.Main

    fun clear() {
        // Cancels the shared job, stopping every coroutine launched through scope.
        getCoroutineScope().cancel()
    }
}
