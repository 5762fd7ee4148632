/*
 * Singleton callback taking a JError, so callers can pass it where an error handler is required.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError

object AsyncCoroutinesMakeDBCallAsyncClosure18 : (JError) -> Unit {
    override fun invoke(error: JError) {
        //Ignore returned error
    }
}
