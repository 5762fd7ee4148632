/*
 * A single shared no-argument callback whose invoke does nothing and returns Unit.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object AsyncCoroutinesMakeDBCallAsyncClosure5 : () -> Unit {

    override fun invoke() {}
}
