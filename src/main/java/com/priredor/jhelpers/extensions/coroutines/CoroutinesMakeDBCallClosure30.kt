/*
 * A single shared instance that fits any (JError) -> Unit parameter and ignores the error it
 * receives.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError

internal object CoroutinesMakeDBCallClosure30 : ((JError) -> Unit) {
    // No-op default error callback.
    override fun invoke(it: JError) {
    }
}
