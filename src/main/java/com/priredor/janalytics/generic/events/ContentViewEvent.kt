package com.priredor.janalytics.generic.events

import com.priredor.janalytics.generic.AnalyticsKit
import com.priredor.janalytics.generic.events.base.Event

/**
 * Indicating that a piece of content -- such as an image or text string -- was
 * viewed by the user.
 */
interface ContentViewEvent : Event {
    /**
     * Retrieve the view name.
     *
     * @param kit The input analytics kit that's used
     * @return the String that represents view name
     */
    fun getViewName(kit: AnalyticsKit): String?
}
