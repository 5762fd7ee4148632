/*
 * Wraps a suspending no-argument call as a scope-taking block that ignores the scope and awaits
 * it.
 */
package com.priredor.jhelpers.extensions.coroutines

import kotlinx.coroutines.CoroutineScope

internal class AsyncCoroutinesMakeDBCallAsyncTaskClosure22x1x1(
    private val dbCall: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dbCall()
    }
}
