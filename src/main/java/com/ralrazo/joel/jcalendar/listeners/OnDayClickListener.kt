/*
 * Callback for a tapped day, receiving its month, the day and a position.
 */
package com.ralrazo.joel.jcalendar.listeners

import com.ralrazo.joel.jcalendar.models.JDay
import com.ralrazo.joel.jcalendar.models.JMonth

interface OnDayClickListener {
    fun onDayClick(month: JMonth, day: JDay, position: Int)
}
