package com.priredor.janalytics.generic.events.base

import com.priredor.janalytics.generic.AnalyticsKit

/**
 * The base of every event: the kits it goes to (all when [includedKits] is null) less the excluded ones.
 */
interface Event {

    val includedKits: List<AnalyticsKit>?
        get() = null

    val excludedKits: List<AnalyticsKit>
        get() = emptyList()

    fun isConsideredIncluded(kit: AnalyticsKit): Boolean {
        return (includedKits?.contains(kit) ?: true) && !excludedKits.contains(kit)
    }
}
