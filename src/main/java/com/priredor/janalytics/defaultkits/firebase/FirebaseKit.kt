/*
 * The one shared kit named "Firebase"; the private constructor leaves instance as its only object.
 */
package com.priredor.janalytics.defaultkits.firebase

import com.priredor.janalytics.generic.AnalyticsKit

class FirebaseKit private constructor() : AnalyticsKit {
    override val name: String = "Firebase"

    companion object {
        val instance = FirebaseKit()
    }
}
