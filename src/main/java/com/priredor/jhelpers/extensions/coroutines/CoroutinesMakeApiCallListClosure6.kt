package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError

/** Default no-op error listener of makeApiCallList. */
internal object CoroutinesMakeApiCallListClosure6 : (JError) -> Unit {
    /**
     * Errors are dropped silently, so pass a listener to observe them.
     */
    override fun invoke(error: JError) {}
}
