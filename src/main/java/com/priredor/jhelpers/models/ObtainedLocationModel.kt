/*
 * Mutable holder for the parts of a resolved address, each defaulting to an empty string.
 */
package com.priredor.jhelpers.models

data class ObtainedLocationModel(
    var address: String = "",
    var city: String = "",
    var state: String = "",
    var country: String = "",
    var postalCode: String = "",
    var knownName: String = ""
)
