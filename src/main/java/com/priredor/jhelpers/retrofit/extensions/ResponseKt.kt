package com.priredor.jhelpers.retrofit.extensions

import com.priredor.jhelpers.extensions.getApiError
import com.priredor.jhelpers.extensions.getJsonError
import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList
import com.priredor.jhelpers.states.JResult
import retrofit2.Response

/**
 * Converts the list response received from the API to [JResult].
 */
fun <T> Response<EnvelopeList<T>>.toResultList(): JResult<List<T>?> {
    return try {
        if (isSuccessful)
            // A successful response with no body gives Success(null).
            JResult.Success(body()?.data)
        else
            JResult.Error(getApiError())
    } catch (e: Throwable) {
        // Any throw while reading the body or building the error, including JSON failures, becomes
        // an Error instead of escaping.
        JResult.Error(e.getJsonError())
    }
}

/**
 * Converts the response received from the API to [JResult].
 */
fun <T> Response<T>.toResult(): JResult<T?> {
    return try {
        if (isSuccessful)
            JResult.Success(body())
        else
            JResult.Error(getApiError())
    } catch (e: Throwable) {
        JResult.Error(e.getJsonError())
    }
}
