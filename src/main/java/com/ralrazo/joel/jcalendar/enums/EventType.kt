/*
 * Two options, FULL and BELOW, naming how an event is shown.
 */
package com.ralrazo.joel.jcalendar.enums

enum class EventType {
    FULL,
    BELOW,
}
