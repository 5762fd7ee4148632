/*
 * Provides one shared function object that accepts a JError and ignores it.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError

internal object CoroutinesMakeDBCallFlowClosure15 : (JError) -> Unit {
    override fun invoke(error: JError) {}
}
