/*
 * Implements a suspend function of a CoroutineScope that deletes one event by id through a new
 * repository instance. It then calls the callback with the returned count on the main dispatcher.
 */
package com.ralrazo.joel.jcalendar.helpers

import android.content.Context
import com.priredor.jcalendar.databases.repositories.JCalendarRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes the event and reports the removed row count on the main thread. */
class JCalendarViewHelperRemoveEventClosure(
    private val context: Context,
    private val id: Long,
    private val callback: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val removed = JCalendarRepositoryImpl(context).deleteEvent(id)

        // The delete runs on the caller's dispatcher. Only the callback moves to Main, so it may
        // update views.
        withContext(Dispatchers.Main) {
            callback(removed)
        }
    }
}
