/*
 * Nullable callback types for tapping an event with its Context, for a page change carrying a
 * Calendar, and for selecting an event.
 */
package com.ralrazo.joel.jcalendar.alias

import android.content.Context

import com.ralrazo.joel.jcalendar.models.JEvent

import java.util.Calendar

internal typealias OnJCalendarClicked = ((event: JEvent, context: Context) -> Unit)?
internal typealias OnPageChange = ((calendar: Calendar) -> Unit)?
internal typealias OnJEventSelected = ((event: JEvent) -> Unit)?
