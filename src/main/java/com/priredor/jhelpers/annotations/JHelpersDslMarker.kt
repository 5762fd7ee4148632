/*
 * DSL marker that blocks implicit access to outer receivers in nested, marked builder lambdas.
 */
package com.priredor.jhelpers.annotations

@DslMarker
annotation class JHelpersDslMarker
