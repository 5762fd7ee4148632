package com.priredor.jhelpers.retrofit.interceptors

import android.content.Context
import com.priredor.jhelpers.extensions.runOnUiThread
import com.priredor.jhelpers.extensions.context.showToast
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Intercepts the request and retries requesting data if failed to fetch from API.
 *
 * The retry will be triggered due to Timeout errors.
 * @param maxTryCount the maximum times the retry should happen.
 * @param waitRetryMillis the duration in Milliseconds between each retry.
 * */
class RetryRequestInterceptor(
    private val context: Context,
    private val maxTryCount: Int = 3,
    private val waitRetryMillis: Long = 1000,
    private var waitRetryMessage: ((tryCount: Int) -> String)? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response? = null

        var tryCount = 0
        // Only SocketTimeoutException causes a retry; any other exception propagates from the
        // attempt that threw it.
        do {
            try {
                response = chain.proceed(request)
            } catch (t: SocketTimeoutException) {
                tryCount++
                Thread.sleep(waitRetryMillis)
                runOnUiThread {
                    context.showToast(waitRetryMessage?.invoke(tryCount) ?: "Retrying $tryCount times...")
                }
            }
        } while (response == null && tryCount < maxTryCount)

        return if (response != null) {
            response
        } else {
            // After maxTryCount timeouts, one more attempt runs outside the catch, so its timeout
            // reaches the caller. With the defaults that makes up to four attempts.
            chain.proceed(request)
        }
    }
}
