/*
 * Singleton callback taking a JError that ignores the error and returns.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError

internal object CoroutinesMakeDBCallClosure33 : (JError) -> Unit {
    override fun invoke(error: JError) {}
}
