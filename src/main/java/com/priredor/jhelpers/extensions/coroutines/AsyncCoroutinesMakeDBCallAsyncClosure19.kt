package com.priredor.jhelpers.extensions.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope

internal class AsyncCoroutinesMakeDBCallAsyncClosure19(
    val dbCall: suspend () -> Unit,
    val onCallExecuted: () -> Unit,
    val onErrorAction: (Throwable) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope(AsyncCoroutinesMakeDBCallAsyncClosure19x1(this))
    }
}
