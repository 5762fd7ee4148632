/*
 * IOException for failed authorization, with default text when customMessage is null; callers must
 * pass that argument explicitly.
 */
package com.priredor.jhelpers.retrofit.throwables

import java.io.IOException

class UnauthorizedException(private val customMessage: String?) : IOException() {
    override val message: String get() = customMessage ?: "Un-authorized, please check credentials or re-login/authorize"
}
