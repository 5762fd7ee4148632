/*
 * Identifies an analytics backend by name; each dispatcher exposes one as kit.
 */
package com.priredor.janalytics.generic

interface AnalyticsKit {
    val name: String
}
