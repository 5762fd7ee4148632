package com.priredor.janalytics.annotations

/**
 * A DSL marker used to indicate to the compiler that calls to this DSL are scoped to the
 * receiver.
 */
@DslMarker
annotation class AnalyticsDSL
