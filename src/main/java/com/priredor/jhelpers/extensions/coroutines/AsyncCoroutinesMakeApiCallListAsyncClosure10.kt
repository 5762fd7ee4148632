package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError

/**
 * A No Operation Api Error Callback
 */
internal object AsyncCoroutinesMakeApiCallListAsyncClosure10 : (JError) -> Unit {
    /**
     * Drops the error silently, so failures reach no one through this callback.
     */
    override operator fun invoke(e: JError) {}
}
