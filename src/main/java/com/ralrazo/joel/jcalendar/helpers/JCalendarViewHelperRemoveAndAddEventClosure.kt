/*
 * Implements a suspend function of a CoroutineScope that inserts one JEvent through a newly built
 * JCalendarRepositoryImpl. It then switches to the main dispatcher and passes the resulting id
 * onward.
 */
package com.ralrazo.joel.jcalendar.helpers

import android.content.Context
import com.ralrazo.joel.jcalendar.models.JEvent
import com.priredor.jcalendar.databases.repositories.JCalendarRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Inserts the event and reports the new row id on the main thread. */
class JCalendarViewHelperRemoveAndAddEventClosure(
    private val context: Context,
    private val event: JEvent,
    val callback: (Long) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val insertedId = JCalendarRepositoryImpl(context).insertEvent(event)

        // The id goes to JCalendarViewHelperRemoveAndAddEventClosure1x1 together with this
        // instance, whose callback is public so that block can reach it.
        withContext(Dispatchers.Main, JCalendarViewHelperRemoveAndAddEventClosure1x1(this, insertedId))
    }
}
