/*
 * Builds a flow body that serves cached local data before remote data. It reads only the first
 * local emission and emits it as Success when the list is non-empty; otherwise it shows Loading
 * states around the remote results. Each remote response becomes an Error, or, on success with
 * data, the data is saved and then emitted.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList
import com.priredor.jhelpers.retrofit.response.ApiResponse
import com.priredor.jhelpers.states.JResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull

internal class CoroutinesMakeNetworkLocalCallEnvelopeListListFlowClosure2(
    internal val localCall: () -> Flow<List<Any?>?>,
    internal val remoteCall: () -> Flow<ApiResponse<EnvelopeList<List<Any?>>>>,
    internal val saveRemoteData: suspend (List<Any?>) -> Unit
) : suspend (FlowCollector<JResult<List<Any?>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<JResult<List<Any?>>>) {
        // firstOrNull takes one emission and cancels the local flow, and an empty flow yields
        // null.
        val localData = localCall.invoke().firstOrNull()// Emits local data first if available
        localData?.let {
            if (it.isNotEmpty())
                collector.emit(JResult.Success(it))
        }

        //If local data is empty, it emits Loading(true) to indicate a loading state.
        if (localData.isNullOrEmpty())
            // Null and empty lists are treated alike, so an empty cache shows a loader rather than
            // an empty Success.
            collector.emit(JResult.Loading(true))

        // Maps each remote response to a result
        remoteCall.invoke().collect { remoteResponse ->
            when (remoteResponse) {
                is ApiResponse.ApiEmptyResponse -> {
                    collector.emit(JResult.Error(JError("Data is empty")))
                }

                is ApiResponse.ApiErrorResponse -> {
                    collector.emit(
                        JResult.Error(
                            JError(
                                remoteResponse.statusCode,
                                remoteResponse.errorMessage,
                                null
                            )
                        )
                    )
                }

                is ApiResponse.ApiSuccessResponse -> {
                    val envelope = remoteResponse.body
                    // A success with a null body or null data emits nothing here, though
                    // Loading(false) can still follow below.
                    envelope?.data?.let {
                        // Saving finishes before the emit, so collectors see remote data only
                        // after it has been persisted.
                        saveRemoteData.invoke(it)
                        collector.emit(JResult.Success(it))
                    }
                }
            }

            //Ensures that after each remote response, loading is set to false when there was no local data
            if (localData.isNullOrEmpty())
                // This runs once per remote response, so a remote flow with three items sends
                // Loading(false) three times.
                collector.emit(JResult.Loading(false))
        }
    }
}
