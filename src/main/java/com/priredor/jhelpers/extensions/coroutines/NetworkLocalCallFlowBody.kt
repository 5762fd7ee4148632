/*
 * Serves cached local data first and then refreshes it from a remote source as a flow body. invoke
 * reads one local snapshot and emits it as Success, or Loading(true) when it is null. It then
 * collects remote responses: bodies are saved and the local source is re-read for a fresh Success,
 * while errors and empty responses become Error.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.retrofit.response.ApiResponse
import com.priredor.jhelpers.states.JResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull

/**
 * Emits the cached local data first (or a loading state when there is none),
 * then collects the remote responses, saving successful bodies and emitting errors.
 */
internal class NetworkLocalCallFlowBody<LocalData, RemoteData>(
    private val localCall: () -> Flow<LocalData?>,
    private val remoteCall: () -> Flow<ApiResponse<RemoteData>>,
    private val saveRemoteData: suspend (RemoteData) -> Unit
) : suspend (FlowCollector<JResult<LocalData?>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<JResult<LocalData?>>) {
        val localData = localCall().firstOrNull()

        localData?.let {
            collector.emit(JResult.Success(it))
        }

        // Uses the initial snapshot, so a later local value does not change this.
        if (localData == null) collector.emit(JResult.Loading(true))

        remoteCall().collect { response ->
            when (response) {
                is ApiResponse.ApiSuccessResponse -> {
                    // A null body emits nothing here.
                    response.body?.let {
                        saveRemoteData.invoke(it!!)
                        // Saving must finish before the re-read, so the emitted value reflects the
                        // saved body.
                        collector.emit(JResult.Success(localCall().firstOrNull()))
                    }
                }
                is ApiResponse.ApiErrorResponse -> {
                    collector.emit(JResult.Error(JError(response.statusCode, response.errorMessage, null)))
                }
                is ApiResponse.ApiEmptyResponse -> {
                    collector.emit(JResult.Error(JError("Data is empty")))
                }
            }

            // Runs after every response, including errors, when the snapshot was null; two
            // responses emit Loading(false) twice.
            if (localData == null) collector.emit(JResult.Loading(false))
        }
    }
}
