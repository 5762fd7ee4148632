/*
 * Base for view models that launch coroutines on the default dispatcher and stop them through
 * clear().
 */
package com.priredor.jads.viewmodel

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel {
    private val job: CompletableJob = Job()
    protected val viewModelScope = CoroutineScope(getCoroutineScope())
    /**
     * Each call builds a fresh context around the same job, so cancelling it in clear() also
     * cancels viewModelScope.
     */
    private fun getCoroutineScope(): CoroutineContext = job + Dispatchers.Default

    fun clear() {
        getCoroutineScope().cancel()
    }
}
