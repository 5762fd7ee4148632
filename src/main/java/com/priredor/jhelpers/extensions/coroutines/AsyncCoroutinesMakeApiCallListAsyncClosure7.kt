/*
 * A singleton no-argument callback whose invoke returns at once with no side effects.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object AsyncCoroutinesMakeApiCallListAsyncClosure7: () -> Unit {
    override fun invoke() {}
}
