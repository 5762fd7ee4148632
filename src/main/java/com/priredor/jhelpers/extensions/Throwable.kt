package com.priredor.jhelpers.extensions

import com.priredor.jhelpers.models.JError
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Check if throwable is caused by internet issues
 * @return true if is UnknownHostException
 * */
fun Throwable.isInternetException(): Boolean {
    return this is UnknownHostException
}

/**
 * Check if throwable is caused by SocketTimeoutException
 * @return true if is SocketTimeoutException
 * */
fun Throwable.isTimeout(): Boolean {
    return this is SocketTimeoutException
}

// Get error from exception as JError object
fun Throwable.getJsonError(): JError {
    // A null message, or one that yields no JSON object, falls back to the localized message. The
    // stack trace is printed on every call.
    val json = this.message?.toJsonObject()
    (this as java.lang.Throwable).printStackTrace()

    return if (json != null) {
        // A JSON message without "code" is treated as 500.
        val code = json.getIntOrNull("code") ?: 500
        val error = json.getStringOrNull("error")
        val description = json.getStringOrNull("description")
        // JSON without an "error" key is not used; the localized message is returned instead.
        if (error == null) {
            this.getLocalizedMessageError()
        } else {
            JError(code, error, description)
        }
    } else {
        this.getLocalizedMessageError()
    }
}

/**
 * Get json error from retrofit response
 * @return JError object mapped from response
 * */
fun <T> Response<T>.getApiError(): JError {
    // string() consumes the error body, so it can be read only once per response.
    val json = this.errorBody()?.string()?.toJsonObject()

    return if (json != null) {
        val code = json.getIntOrNull("code") ?: 500
        val error = json.getStringOrNull("error")
        val description = json.getStringOrNull("description")
        if (error == null) {
            // The raw JSON goes into description so an unexpected error shape is not lost.
            JError(
                    code = 500,
                    error = "Could not parse the JSONObject. Please check the error response on description",
                    description = json.toString()
            )
        } else {
            JError(code, error, description)
        }
    } else {
        getGenericError()
    }
}

/**
 * Check if throwable is caused by service unavailable
 * @return true if is in 5xx error codes
 * */
fun Throwable.isServiceUnavailable(): Boolean {
    // Because a missing "code" defaults to 500, such JSON messages count as unavailable here.
    val code = this.getJsonError().code
    return code in 500..599
}

/**
 * Get localized message error
 * @return JError mapped from error localized message or generic error message
 * */
fun Throwable.getLocalizedMessageError(): JError {
    val error = this.localizedMessage
    return if (error != null) {
        JError(error)
    } else {
        getGenericError()
    }
}

/**
 * Map generic error
 * @return Jerror with default error message
 * */
private fun getGenericError(): JError {
    return JError(error = "General error")
}

// Does nothing
fun Throwable.printError() {
}
