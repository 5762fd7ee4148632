/*
 * Supplies an error callback that ignores the JError it receives.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError

/**
 * A no-op error action.
 */
internal object AsyncCoroutinesMakeApiCallAsyncClosure13 : (JError) -> Unit {
    override fun invoke(error: JError) {}
}
