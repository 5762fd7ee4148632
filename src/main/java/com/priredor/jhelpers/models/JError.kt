/*
 * Error value with a numeric code and optional error text and description.
 */
package com.priredor.jhelpers.models

data class JError(
    val code: Int,
    val error: String?,
    val description: String?
) {
    /**
     * Shorthand that uses code 500 and leaves the description null.
     */
    constructor(error: String) : this(500, error, null)
}
