/*
 * Stamps each request with an Authorization header of prefix and token, plus Accept-Language, then
 * passes it on.
 */
package com.priredor.jhelpers.retrofit.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the following header in the request:
 * - Bearer token
 * - Accept-Language
 */
class BearerInterceptor(
    private val token: String,
    private val prefix: String = "Bearer",
    private val language: String = "en",
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing value of the same name rather than adding a second one.
        val request = chain.request().newBuilder()
            .header("Authorization", "$prefix $token")
            .header("Accept-Language", language)
            .build()
        return chain.proceed(request)
    }
}
