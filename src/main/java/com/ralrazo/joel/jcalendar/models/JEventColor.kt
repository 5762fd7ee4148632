package com.ralrazo.joel.jcalendar.models

data class JEventColor(val name: String, val color: Int)
