/*
 * Maps each ApiResponse from apiCall to JResult states. Loading(true) opens the flow, and every
 * response then emits Error or Success and afterwards Loading(false). A successful body is handed
 * unchanged to saveRemoteData before it is emitted, so collectors only see data that has already
 * been stored.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.retrofit.response.ApiResponse
import com.priredor.jhelpers.states.JResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * Flow body of [makeApiCallFlow]: maps every API response to a [JResult]
 * and stores successful data before emitting it.
 */
internal class ApiCallFlowBody<T>(
    private val apiCall: () -> Flow<ApiResponse<T>>,
    private val saveRemoteData: suspend (T) -> Unit?
) : suspend (FlowCollector<JResult<T?>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<JResult<T?>>) {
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
                    val data = it.body
                    // saveRemoteData suspends the flow until it returns. An exception here skips
                    // both emits that follow.
                    saveRemoteData.invoke(data)
                    collector.emit(JResult.Success(data))
                }
            }
            // An empty or error response also ends with Loading(false).
            collector.emit(JResult.Loading(false))
        }
    }
}
