/*
 * A singleton Boolean callback whose invoke ignores its argument and does nothing.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object AsyncCoroutinesMakeApiCallListAsyncClosure5: (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
