/*
 * Implements a suspend function of a CoroutineScope that deletes every id in eventIds with a
 * single repository call. It delivers the returned count to the callback on the main dispatcher.
 */
package com.ralrazo.joel.jcalendar.helpers

import android.content.Context
import com.priredor.jcalendar.databases.repositories.JCalendarRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes the events and reports the removed row count on the main thread. */
class JCalendarViewHelperRemoveEventsClosure(
    private val context: Context,
    private val eventIds: List<Int>,
    private val callback: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val removed = JCalendarRepositoryImpl(context).deleteEvents(eventIds)

        // withContext suspends until the callback returns, so invoke completes only after the
        // callback has run.
        withContext(Dispatchers.Main) {
            callback(removed)
        }
    }
}
