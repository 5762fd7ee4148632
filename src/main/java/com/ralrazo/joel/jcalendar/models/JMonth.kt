package com.ralrazo.joel.jcalendar.models

import com.ralrazo.joel.jcalendar.extensions.getDays
import com.ralrazo.joel.jcalendar.extensions.getMonth
import com.ralrazo.joel.jcalendar.extensions.getYear
import java.util.Calendar
import java.util.Date

/**
 * Represent a month
 */
data class JMonth(
        val year: Int = getYear(Calendar.getInstance()),
        val month: Int = getMonth(Calendar.getInstance()),
        val date: Date = Calendar.getInstance().getTime(),
        val days: ArrayList<JDay> = getDays(Calendar.getInstance()),
        val name: String = "default"
)
