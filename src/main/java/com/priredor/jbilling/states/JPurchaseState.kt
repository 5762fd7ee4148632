/*
 * Lists the three states a purchase can be in.
 */
package com.priredor.jbilling.states

enum class JPurchaseState {
	UNSPECIFIED_STATE,
	PURCHASED,
	PENDING
}
