/*
 * Holds one query's purchases, possibly null, with its mapped billing state.
 */
package com.priredor.jbilling.models

import com.priredor.jbilling.states.JBillingState

data class JBillingResult (
  val purchases: List<JPurchase>?,
  val state: JBillingState
)
