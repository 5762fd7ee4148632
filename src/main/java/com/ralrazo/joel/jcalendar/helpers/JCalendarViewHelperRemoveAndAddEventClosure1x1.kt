package com.ralrazo.joel.jcalendar.helpers

import kotlinx.coroutines.CoroutineScope

// Hands the inserted event id back to the caller's callback on the main dispatcher
class JCalendarViewHelperRemoveAndAddEventClosure1x1(
    private val closure: JCalendarViewHelperRemoveAndAddEventClosure,
    private val insertedId: Long
) : suspend CoroutineScope.() -> Unit {

    /**
     * The scope argument is unused; insertedId was captured when this was built.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        closure.callback(insertedId)
    }
}
