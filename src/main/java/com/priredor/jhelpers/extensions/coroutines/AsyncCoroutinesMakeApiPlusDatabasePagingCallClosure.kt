/*
 * A singleton JError callback with an empty body that ignores every error it is given.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError

internal object  AsyncCoroutinesMakeApiPlusDatabasePagingCallClosure: (JError) -> Unit {
    override fun invoke(it: JError) {}
}
