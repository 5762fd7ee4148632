/*
 * Offers null-check helpers that run a lambda based on a value's nullness, and a factory that
 * passes timeout settings to RetrofitClient before asking it for an instance and creating service
 * T.
 */
package com.priredor.jhelpers.extensions

import com.priredor.jhelpers.retrofit.RetrofitClient
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Converter

inline fun Any?.ifNull(crossinline block: () -> Unit) {
    if (this == null) block()
}

inline fun Any?.ifNotNull(crossinline block: () -> Unit) {
    if (this != null) block()
}

// Runs the block once for every text that is not null
inline fun ifAllTextNotNull(vararg texts: String?, crossinline block: () -> Unit) {
    // The block runs once for each non-null text, not once overall: ("a", null, "b") runs it
    // twice.
    texts.forEach {
        it.ifNotNull {
            block()
        }
    }
}

/**
 * T is reified, so T::class.java can reach create; with the defaults, each timeout is 60 seconds.
 */
inline fun <reified T> getRetrofitInstance(
    baseUrl: String,
    converterFactory: Converter.Factory = RetrofitClient.gsonConverterFactory,
    connectTimeout: Long = 60L,
    readTimeout: Long = 60L,
    writeTimeout: Long = 60L,
    connectionTimeUnit: TimeUnit = TimeUnit.SECONDS,
    enableInterceptor: Boolean = true,
    noinline okHttpClientConfig: OkHttpClient.Builder.() -> Unit = {}
): T? {
    // The setters are called before getInstance, so the timeouts passed here are set by the time
    // the instance is requested.
    RetrofitClient.apply {
        setConnectTimeout(connectTimeout)
        setReadTimeout(readTimeout)
        setWriteTimeout(writeTimeout)
        setConnectionTimeUnit(connectionTimeUnit)
    }

    // Null when the client could not build a Retrofit instance
    return RetrofitClient.getInstance(
        baseUrl,
        enableInterceptor,
        converterFactory,
        okHttpClientConfig
    )?.create(T::class.java)
}
