package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.extensions.getApiError
import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList
import com.priredor.jhelpers.roomdatabase.GenericDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

internal class AsyncCoroutinesMakeApiCallListAsyncClosure8(private val onLoading : (isLoading: Boolean) -> Unit,
                                                           private val apiCall: suspend () -> Response<EnvelopeList<Any>?>?,
                                                           private val onError: (JError) -> Unit,
                                                           private val dao: GenericDao,
                                                           private val onSuccess: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            onLoading(true)

            async(getIoDispatcher())
            { apiCall() }
                    .await()?.let { r ->
                        when {
                            r.isSuccessful -> r.body()?.let { b ->
                                //try saving to database
                                val dt = b.data
                                when {
                                    dt.isNullOrEmpty() ->
                                        onError(r.getApiError())
                                    else -> {

                                        when {
                                            dao.insertAll(dt).isNotEmpty() ->
                                                onSuccess()
                                            else -> onError(JError(message = "Data not inserted into database"))
                                        }

                                    }
                                }
                            }
                            else -> onError(r.getApiError())
                        }
                    }

            onLoading(false)
        }
    }
}
