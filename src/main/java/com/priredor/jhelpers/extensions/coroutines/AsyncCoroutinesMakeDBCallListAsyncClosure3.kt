package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.callError
import com.priredor.jhelpers.extensions.jsonError
import com.priredor.jhelpers.extensions.subscribeList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal class AsyncCoroutinesMakeDBCallListAsyncClosure3(
    val dbCall: suspend () -> Any?,
    val dbResult: MutableLiveData<Any>,
    val includeEmptyData: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            try {
                val realmResults: Any? = async(ioDispatcher) {
                    return@async dbCall()
                }.await()
                dbResult.subscribeList(realmResults, includeEmptyData)
            } catch (e: Throwable) {
                e.printStackTrace()
                dbResult.callError(e.jsonError)
            }
        }
    }
}
