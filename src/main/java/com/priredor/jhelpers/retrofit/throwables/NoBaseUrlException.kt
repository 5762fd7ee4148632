/*
 * IOException for a missing base URL, with default text when customMessage is null.
 */
package com.priredor.jhelpers.retrofit.throwables

import java.io.IOException

class NoBaseUrlException(private val customMessage: String? = null) : IOException() {
    override val message: String get() = customMessage ?: "No base url provided!"
}
