/*
 * Appends every given name-value pair as a header on each request before proceeding.
 */
package com.priredor.jhelpers.retrofit.interceptors

import kotlin.Pair
import okhttp3.Interceptor
import okhttp3.Response

class CustomHeaderInterceptor(
    private vararg val headers: Pair<String, String>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for (header in headers) {
            // addHeader keeps existing values, so a repeated name yields multiple headers.
            builder.addHeader(header.first, header.second)
        }
        return chain.proceed(builder.build())
    }
}
