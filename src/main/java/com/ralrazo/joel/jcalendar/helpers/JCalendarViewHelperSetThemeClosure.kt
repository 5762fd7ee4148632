/*
 * Implements a suspend function of a CoroutineScope that stores a JTheme through a new repository
 * instance. It hands the Long returned by setTheme to the callback on the main dispatcher.
 */
package com.ralrazo.joel.jcalendar.helpers

import android.content.Context
import com.ralrazo.joel.jcalendar.models.JTheme
import com.priredor.jcalendar.databases.repositories.JCalendarRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores the theme and reports the inserted row id on the main thread. */
class JCalendarViewHelperSetThemeClosure(
    private val context: Context,
    private val theme: JTheme,
    private val callback: (Long) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A repository is built from the given context on every invocation, and nothing is kept
        // between calls.
        val inserted = JCalendarRepositoryImpl(context).setTheme(theme)

        withContext(Dispatchers.Main) {
            callback(inserted)
        }
    }
}
