/*
 * A singleton callback that accepts a JError and discards it without acting.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError

internal object AsyncCoroutinesMakeDBCallAsyncClosure24 : (JError) -> Unit {
    override fun invoke(e: JError) {}
}
