/*
 * Adds a Basic Authorization header to every request passed through the chain.
 */
package com.priredor.jhelpers.retrofit.interceptors

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthInterceptor(usernameOrEmail: String, password: String) : Interceptor {


    /**
     * Encoded once at construction and reused for each request.
     */
    private val credentials = Credentials.basic(usernameOrEmail, password)

    override fun intercept(chain: Interceptor.Chain): Response = with(chain) {
        val request = request().newBuilder()
            .header("Authorization", credentials).build()
        proceed(request)
    }
}
