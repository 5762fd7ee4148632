/*
 * Holds one calendar cell's date, events and owning month; isSelected is declared in the body, so
 * equals and copy ignore it.
 */
package com.ralrazo.joel.jcalendar.models

import com.ralrazo.joel.jcalendar.enums.DayOwner

import java.util.Date

data class JDay(val day: Int,
                val isToday: Boolean,
                val date: Date,
                val events : ArrayList<JEvent> = arrayListOf(),
                val dayOwner: DayOwner) {

    val isThisMonth : Boolean by lazy { dayOwner == DayOwner.THIS_MONTH }
    val notThisMonth : Boolean by lazy { !isThisMonth }
    var isSelected: Boolean = false
    fun hasEvents() = events.isNotEmpty()
}
