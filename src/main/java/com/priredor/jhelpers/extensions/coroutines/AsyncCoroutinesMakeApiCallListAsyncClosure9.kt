/*
 * A singleton Boolean callback that discards the value it receives and takes no action.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object AsyncCoroutinesMakeApiCallListAsyncClosure9: (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
