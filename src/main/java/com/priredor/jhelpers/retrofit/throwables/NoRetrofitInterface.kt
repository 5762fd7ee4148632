/*
 * IOException reporting a missing retrofit interface, always with the same fixed message.
 */
package com.priredor.jhelpers.retrofit.throwables

import java.io.IOException

class NoRetrofitInterface(private val customMessage: String? = null) : IOException() {
    override val message: String get() = "No retrofit interface initiated!"
}
