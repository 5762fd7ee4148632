package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList
import retrofit2.Response

/** Passes the envelope data of a response to the listener, or an empty list when there is none. */
internal class CoroutinesMakeApiCallListInvokeSuspendInlinedApplyLambda8x1<T>(
    private val response: Response<EnvelopeList<T>>,
    private val onResponse: (List<T>) -> Unit
) : suspend () -> Unit {

    override suspend fun invoke() {
        val dataResponse = response.body()
        // A null body, as on an error response, or null data both become an empty list, so
        // onResponse never sees null.
        val resultResponse = dataResponse?.data ?: emptyList()
        onResponse(resultResponse)
    }
}
