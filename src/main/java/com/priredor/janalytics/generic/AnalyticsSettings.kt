package com.priredor.janalytics.generic

import com.priredor.janalytics.annotations.AnalyticsDSL

@AnalyticsDSL
class AnalyticsSettings {
    /** Events are tracked only while this is true. */
    var enabled: Boolean = true
}
