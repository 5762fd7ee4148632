package com.priredor.jhelpers.retrofit

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit instances of [com.priredor.jhelpers.extensions.getRetrofitInstance] with the timeouts set here.
 */
object RetrofitClient {

    val gsonConverterFactory: Converter.Factory = GsonConverterFactory.create()

    private var connectTimeout = 60L
    private var readTimeout = 60L
    private var writeTimeout = 60L
    private var connectionTimeUnit = TimeUnit.SECONDS

    fun setConnectTimeout(connectTimeout: Long) {
        this.connectTimeout = connectTimeout
    }

    fun setReadTimeout(readTimeout: Long) {
        this.readTimeout = readTimeout
    }

    fun setWriteTimeout(writeTimeout: Long) {
        this.writeTimeout = writeTimeout
    }

    fun setConnectionTimeUnit(connectionTimeUnit: TimeUnit) {
        this.connectionTimeUnit = connectionTimeUnit
    }

    /**
     * A Retrofit instance on [baseUrl], or null when the URL is not valid; with [enableInterceptor] the
     * [okHttpClientConfig] (interceptors and other settings) is applied to its client.
     */
    fun getInstance(
        baseUrl: String,
        enableInterceptor: Boolean,
        converterFactory: Converter.Factory,
        okHttpClientConfig: OkHttpClient.Builder.() -> Unit
    ): Retrofit? {
        val client = OkHttpClient.Builder()
            .connectTimeout(connectTimeout, connectionTimeUnit)
            .readTimeout(readTimeout, connectionTimeUnit)
            .writeTimeout(writeTimeout, connectionTimeUnit)
            .apply { if (enableInterceptor) okHttpClientConfig() }
            .build()
        return try {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(converterFactory)
                .build()
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
