package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.callError
import com.priredor.jhelpers.extensions.jsonError
import com.priredor.jhelpers.extensions.querying
import com.priredor.jhelpers.extensions.subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal class AsyncCoroutinesMakeDBCallAsyncClosure<Entity : QueryMapperEntity<Entity>>(
    val dbResult: MutableLiveData<Event<MutableList<Entity>?>>,
    val queryModel: QueryModel?,
    val includeEmptyData: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            // indicate that DB querying started
            dbResult.querying()
            // await the db query result
            val result = try {
                // initiate db querying task
                val async = async(
                    ioDispatcher,
                    block = AsyncCoroutinesMakeDBCallAsyncTaskClosure1x1x1(this@AsyncCoroutinesMakeDBCallAsyncClosure)
                )
                async.await()
            } catch (e: Throwable) {
                // inform he error thrown
                dbResult.callError(e.jsonError)
                return@supervisorScope
            }
            // subscribe to the db query result
            try {
                dbResult.subscribe(result, includeEmptyData)
            } catch (e: Throwable) {
                // inform he error thrown
                dbResult.callError(e.jsonError)
            }
        }
    }
}
