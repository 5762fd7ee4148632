package com.ralrazo.joel.jcalendar.enums

/**
 * Defines how the [JCalendarView] can be interacted with
 *
 * [CONTINUOUS] The view can be scrolled freely meaning that the scroll events between days isn't restricted
 * [PAGED] The view can only be scroll in terms of months (one by one)
 */
enum class ScrollMode {
    CONTINUOUS,
    PAGED
}
