package com.priredor.janalytics.generic.exceptions

import com.priredor.janalytics.generic.events.base.Event

/**
 * Create the [UnsupportedEventException] to handle tracking errors for not registered events on a specific analytics kit
 */
class UnsupportedEventException(event: Event) : UnsupportedOperationException() {
    /**
     * The message uses the event's runtime class name, and no cause is attached.
     */
    override val message: String? = "couldn't fire \"" + event.javaClass.name + "\" event"
}
