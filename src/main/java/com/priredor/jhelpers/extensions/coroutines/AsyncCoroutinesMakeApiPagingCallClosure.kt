/*
 * A shared Boolean callback with an empty invoke body, so calling it has no effect.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object AsyncCoroutinesMakeApiPagingCallClosure: (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
