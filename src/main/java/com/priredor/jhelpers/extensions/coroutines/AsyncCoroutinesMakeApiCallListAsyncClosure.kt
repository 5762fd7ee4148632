package com.priredor.jhelpers.extensions.coroutines

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.retrofit.loading
import com.priredor.jhelpers.extensions.retrofit.subscribeListPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal class AsyncCoroutinesMakeApiCallListAsyncClosure(
    private val networkResult: MutableLiveData<Any>,
    private val response: Response<*>,
    private val includeEmptyData: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            networkResult.loading(true)
            val post = async(ioDispatcher) { response }.await()
            networkResult.subscribeListPost(post, includeEmptyData)
            networkResult.loading(false)
        }
    }
}
