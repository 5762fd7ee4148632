package com.priredor.jhelpers.retrofit.interceptors

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Intercepts the request and caches response data.
 *
 * If the cache is available, no data will be fetched from the API.
 *
 * @param maxAge The duration of data in cache.
 * @param timeUnit The time unit of [maxAge].
 * */
internal class NetworkCacheInterceptor(
    private val maxAge: Int = 1, // 1 minute
    private val timeUnit: TimeUnit = TimeUnit.MINUTES,
    private val cacheControlAbbreviation: String = "Cache-control"
) : Interceptor {
    /**
     * The header is rewritten on the response after the call, so any Cache-Control value the
     * server sent is replaced.
     */
    override fun intercept(chain: Interceptor.Chain): Response = with(chain) {
        val response: Response = proceed(request())
        // With the defaults of 1 and MINUTES this renders as "max-age=60".
        val cacheControl = CacheControl.Builder()
            .maxAge(maxAge, timeUnit)
            .build()
        return response.newBuilder()
            .header(cacheControlAbbreviation, cacheControl.toString())
            .build()
    }

}
