/*
 * Stateless singleton function object taking no arguments, so calling it has no effect.
 */
package com.priredor.jhelpers.extensions.coroutines

internal object AsyncCoroutinesMakeDBCallAsyncClosure9 : () -> Unit {

    override fun invoke() {}
}
