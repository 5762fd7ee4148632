/*
 * Shared constants: an intent extra key and an alarm sound type.
 */
package com.ralrazo.joel.jcalendar.helpers

const val EVENT_ID_EXTRA = "EVENT_ID_EXTRA"

const val ALARM_SOUND_TYPE_NOTIFICATION = 2
