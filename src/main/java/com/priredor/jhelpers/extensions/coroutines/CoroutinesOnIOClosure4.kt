package com.priredor.jhelpers.extensions.coroutines

import kotlinx.coroutines.CoroutineScope

/** Runs [block] with the coroutine scope it is started in as receiver. */
class CoroutinesOnIOClosure4<R>(
    private val block: CoroutineScope.() -> R
) : suspend (CoroutineScope) -> R {

    /**
     * block cannot suspend, so it runs to completion without cancellation checks.
     */
    override suspend fun invoke(scope: CoroutineScope): R = scope.block()
}
