/*
 * A stateless callback object that accepts a JError and ignores it entirely.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError

internal object CoroutinesMakeDBCallFlowClosure9 : (JError) -> Unit {
    override fun invoke(error: JError) {
        // no-op callback
    }
}
