package com.priredor.jhelpers.extensions.coroutines

import kotlinx.coroutines.CoroutineScope

/** Runs [block] on the captured receiver, ignoring the coroutine scope it is started in. */
class CoroutinesOnIOClosure2<T, R>(
    private val receiver: T,
    private val block: T.() -> R
) : suspend (CoroutineScope) -> R {

    /**
     * No dispatcher switch happens here; block runs synchronously on the calling coroutine's
     * thread.
     */
    override suspend fun invoke(scope: CoroutineScope): R = receiver.block()
}
