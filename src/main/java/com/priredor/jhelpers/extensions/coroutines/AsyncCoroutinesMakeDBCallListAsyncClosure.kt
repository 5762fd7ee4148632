package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope

/**
 *          ===========
 *          DB call list query
 *          ===========
 * */
internal class AsyncCoroutinesMakeDBCallListAsyncClosure(
    val dbResult: MutableLiveData<Any>,
    val queryModel: Any,
    val includeEmptyData: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope(AsyncCoroutinesMakeDBCallListAsyncClosure1x1(this))
    }
}
