package com.priredor.jhelpers.extensions.coroutines

import kotlinx.coroutines.CoroutineScope

internal class AsyncCoroutinesMakeDBCallListAsyncTaskClosure4x1x1(
    val outer: AsyncCoroutinesMakeDBCallListAsyncClosure4x1
) : suspend (CoroutineScope) -> Any? {

    // Runs the db call held by the enclosing call-list lambda
    override suspend fun invoke(scope: CoroutineScope): Any? = outer.outer.dbCall()
}
