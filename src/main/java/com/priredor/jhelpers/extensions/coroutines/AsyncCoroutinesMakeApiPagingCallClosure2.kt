/*
 * A shared JError callback that discards every error passed to it without reacting.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError

internal object AsyncCoroutinesMakeApiPagingCallClosure2: (JError) -> Unit {
    override fun invoke(it: JError) {}
}
