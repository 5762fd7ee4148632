package com.ralrazo.joel.jcalendar.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Marks a JCalendar builder method in a [com.priredor.jcalendar.core.base.JCalendarView]
 */

@Retention(AnnotationRetention.RUNTIME)
internal annotation class JCalendarBuilder
