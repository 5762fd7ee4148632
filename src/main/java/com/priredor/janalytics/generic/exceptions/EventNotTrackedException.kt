package com.priredor.janalytics.generic.exceptions

import com.priredor.janalytics.generic.AnalyticsDispatcher
import com.priredor.janalytics.generic.events.base.Event

/**
 * Create the [EventNotTrackedException] to help tracking errors
 *
 * @param message specific error message
 * @param cause   error cause
 */
class EventNotTrackedException : RuntimeException {
    /**
     * this constructor allows us to use some messages by default
     *
     * @param dispatcher class that tracks the event
     * @param event      event to be tracked
     * @param t          error cause
     */
    constructor(dispatcher: AnalyticsDispatcher, event: Event, t: Throwable) : this(dispatcher.dispatcherName + " dispatcher couldn't fire \"" +
            event.javaClass.name + "\" event", t)

    /**
     * Both constructors end here. The dispatcher form passes a message like: <dispatcherName>
     * dispatcher couldn't fire "<event class name>" event, keeping the cause.
     */
    constructor(message: String?, cause: Throwable?) : super(message, cause) {}
}
