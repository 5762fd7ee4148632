/*
 * Holds a single JError callback instance that discards the given error and returns Unit.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError

internal object CoroutinesMakeDBCallFlowClosure6 : (JError) -> Unit {
    override fun invoke(error: JError) {}
}
