/*
 * Public builders that wrap the body classes in cold flows, so apiCall runs again each time the
 * result is collected.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList
import com.priredor.jhelpers.retrofit.response.ApiResponse
import com.priredor.jhelpers.states.JResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Collectors get the envelope's data list, not the envelope.
 */
fun <T> makeApiCallEnvelopeListFlow(
    apiCall: () -> Flow<ApiResponse<EnvelopeList<T>>>,
    saveRemoteData: suspend (List<T>?) -> Unit?
) : Flow<JResult<List<T>?>> = flow(ApiCallEnvelopeListFlowBody(apiCall, saveRemoteData))

/**
 * The response body is emitted as is.
 */
fun <T> makeApiCallFlow(
    apiCall: () -> Flow<ApiResponse<T>>,
    saveRemoteData: suspend (T) -> Unit?
) : Flow<JResult<T?>> = flow(ApiCallFlowBody(apiCall, saveRemoteData))
