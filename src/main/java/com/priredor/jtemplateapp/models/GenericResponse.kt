/*
 * A reply with an optional numeric code and an optional message.
 */
package com.priredor.jtemplateapp.models

data class GenericResponse(
    val code: Int?,
    val message: String?
)
