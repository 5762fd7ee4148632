/*
 * A single shared kit named "AppCenter"; the private constructor leaves instance as its one
 * object.
 */
package com.priredor.janalytics.defaultkits.appcenter

import com.priredor.janalytics.generic.AnalyticsKit

class AppCenterKit private constructor() : AnalyticsKit {
    override val name: String = "AppCenter"

    companion object {
        val instance = AppCenterKit()
    }
}
