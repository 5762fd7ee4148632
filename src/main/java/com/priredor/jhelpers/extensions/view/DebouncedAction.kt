/*
 * Turns an action into a throttled (T) -> Unit. The first call runs the action inside a launched
 * coroutine, and any further calls are ignored until the delay ends.
 */
package com.priredor.jhelpers.extensions.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

class DebouncedAction<T>(private val debounceJob : AtomicReference<Job?>, private val scope : CoroutineScope, private val action: (T) -> Unit, private val delayMillis : Long) : (T) -> Unit
{
    override fun invoke(param: T)
    {
        if (debounceJob.get() == null)
        {
            debounceJob.set(scope.launch {
                this@DebouncedAction.action.invoke(param)
                delay(delayMillis)
                // Clearing the job only after the delay reopens the gate. For example, with a 300
                // ms delay, a call at 100 ms is dropped.
                debounceJob.set(null)
            })
        }
    }
}
