/*
 * A singleton Boolean callback that ignores the flag it receives and performs no action.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object AsyncCoroutinesMakeApiPlusDatabasePagingCallClosure2: (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
