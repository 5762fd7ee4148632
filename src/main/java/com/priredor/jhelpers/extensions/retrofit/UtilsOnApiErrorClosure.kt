/*
 * A single stateless object whose invoke takes a JError, ignores it and has no side effects.
 */
package com.priredor.jhelpers.extensions.retrofit

import com.priredor.jhelpers.models.JError

internal object UtilsOnApiErrorClosure : (JError) -> Unit {
    override fun invoke(it: JError) = Unit
}
