/*
 * Updates a day's alarm flag through the repository, then reports on the main thread whether any
 * row changed.
 */
package com.ralrazo.joel.jcalendar.helpers

import android.content.Context

import com.priredor.jcalendar.databases.repositories.JCalendarRepositoryImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateAlarmAndNotify(context: Context, day: Int, alarmSet: Int, callback: (newSaved: Boolean) -> Unit) {
    val rows = JCalendarRepositoryImpl(context).updateAlarm(day, alarmSet)
    // The repository call runs on the caller's dispatcher, and only the callback switches to Main.
    withContext(Dispatchers.Main) {
        callback(rows > 0)
    }
}
