/*
 * Stateless singleton of type (JError) -> Unit; invoking it does nothing with the error.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError

internal object CoroutinesMakeApiCallClosure13 : (JError) -> Unit {
    override fun invoke(p1: JError) {}
}
