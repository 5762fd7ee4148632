/*
 * IOException for lost connectivity, with default text when customMessage is null.
 */
package com.priredor.jhelpers.retrofit.throwables

import java.io.IOException

class NoConnectionException(private val customMessage: String? = null) : IOException() {
    override val message: String get() = customMessage ?: "No Internet Connection"
}
