/*
 * Pairs a name with an integer color value, serializable as one object.
 */
package com.ralrazo.joel.jcalendar.models

import java.io.Serializable

data class JEventColor(val name: String, val color: Int) : Serializable
