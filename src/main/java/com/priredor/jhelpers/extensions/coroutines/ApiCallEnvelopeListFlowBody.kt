/*
 * Turns a flow of API responses that carry an envelope list into a flow of JResult states.
 * Loading(true) is emitted once, then each response yields Error or Success followed by
 * Loading(false). Success carries only the envelope's data, and that data is passed to
 * saveRemoteData first, so it is stored before collectors see it.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList
import com.priredor.jhelpers.retrofit.response.ApiResponse
import com.priredor.jhelpers.states.JResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * Flow body of [makeApiCallEnvelopeListFlow]: maps every API response to a [JResult]
 * and stores successful data before emitting it.
 */
internal class ApiCallEnvelopeListFlowBody<T>(
    private val apiCall: () -> Flow<ApiResponse<EnvelopeList<T>>>,
    private val saveRemoteData: suspend (List<T>?) -> Unit?
) : suspend (FlowCollector<JResult<List<T>?>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<JResult<List<T>?>>) {
        collector.emit(JResult.Loading(true))
        val response = apiCall()
        response.collect{
            when(it){
                is ApiResponse.ApiEmptyResponse -> {
                    collector.emit(JResult.Error(JError("Data is empty")))
                }
                is ApiResponse.ApiErrorResponse -> {
                    collector.emit(JResult.Error(JError(it.statusCode, it.errorMessage, null)))
                }
                is ApiResponse.ApiSuccessResponse -> {
                    val envelopeList = it.body
                    // A null body or null data reaches saveRemoteData as null. If that call
                    // throws, this response emits neither Success nor Loading(false).
                    saveRemoteData.invoke(envelopeList?.data)
                    collector.emit(JResult.Success(envelopeList?.data))
                }
            }
            // This runs once per response, so an upstream that emits nothing never ends the
            // loading state.
            collector.emit(JResult.Loading(false))
        }
    }
}
