package com.ralrazo.joel.jcalendar.models

import com.ralrazo.joel.jcalendar.extensions.getDays
import com.ralrazo.joel.jcalendar.extensions.month
import com.ralrazo.joel.jcalendar.extensions.year
import java.util.Calendar
import java.util.Date

/**
 * Represent a month
 */
data class JMonth(
        val year: Int = Calendar.getInstance().year,
        val month: Int = Calendar.getInstance().month,
        val date: Date = Calendar.getInstance().getTime(),
        val days: ArrayList<JDay> = Calendar.getInstance().getDays(),
        val name: String = "default"
)
