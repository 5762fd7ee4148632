/*
 * Holds a list payload read from the data or results key.
 */
package com.priredor.jhelpers.retrofit.envelope.models

import com.google.gson.annotations.SerializedName

data class EnvelopeList<T>(
    @SerializedName(value = "data", alternate = ["results"])
    val data: List<T>?
)
