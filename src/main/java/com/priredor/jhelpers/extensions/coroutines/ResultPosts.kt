package com.priredor.jhelpers.extensions.coroutines

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.getApiError
import com.priredor.jhelpers.extensions.getJsonError
import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.retrofit.envelope.models.Envelope
import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList
import com.priredor.jhelpers.states.DBResult
import com.priredor.jhelpers.states.NetworkResult
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/** The messages of the helpers' own errors. */
class LocalAppMessages private constructor() {

    /**
     * Carries code 404; error() turns it into a [JError] with that code and message.
     */
    val NO_DATA_FOUND = LocalMessage(404, "No data found")

    class LocalMessage(val code: Int, val message: String) {
        fun error(): JError = JError(code, message, null)

        // Gives the message, so the object can stand where text is expected.
        override fun toString(): String = message
    }

    companion object {
        val instance = LocalAppMessages()
    }
}

fun Any?.isNull(): Boolean = this == null

/** Sets the value on the main thread, or posts it from another. */
internal fun <T> MutableLiveData<T>.post(result: T) {
    // On the main thread the value is set at once. postValue from there would defer it, and
    // postValue keeps only the last value posted before main runs.
    if (Looper.myLooper() == Looper.getMainLooper()) value = result else postValue(result)
}

/**
 * With [isEmpty] the result is EmptyData and [value] is ignored.
 */
fun <T> MutableLiveData<NetworkResult<T>>.successPost(value: T, isEmpty: Boolean = false) =
    post(if (isEmpty) NetworkResult.EmptyData else NetworkResult.Success(value))

fun <T> MutableLiveData<NetworkResult<T>>.errorPost(error: JError) = post(NetworkResult.Error(error))

fun <T> MutableLiveData<NetworkResult<T>>.errorPost(message: String) = errorPost(JError(message))

fun <T> MutableLiveData<NetworkResult<T>>.exceptionPost(exception: Throwable) = errorPost(exception.getJsonError())

/**
 * The JvmName keeps this from clashing with the NetworkResult overload, since both erase to
 * MutableLiveData.
 */
@JvmName("dbSuccessPost")
fun <T> MutableLiveData<DBResult<T>>.successPost(value: T) = post(DBResult.Success(value))

@JvmName("dbErrorPost")
fun <T> MutableLiveData<DBResult<T>>.errorPost(error: JError) = post(DBResult.DBError(error))

/** What a successful response hands its block: the body. */
class ApiSuccess<T>(val data: T?)

/** The data inside an enveloped body. */
@JvmName("envelopeData")
fun <T> ApiSuccess<Envelope<T>>.data(): T? = data?.data

/** The list inside an enveloped list body. */
@JvmName("envelopeListData")
fun <T> ApiSuccess<EnvelopeList<T>>.data(): List<T>? = data?.data

/** What a failed response hands its block: the error body. */
class ApiError(val errorBody: JError)

/** A response (none when the call threw) on its way through its success, error and exception blocks. */
class ApiCall<T>(val response: Response<T>?) {
    /**
     * Set when the call or a success or error block throws. Only suspendOnException reads it.
     */
    internal var exception: Throwable? = null
}

suspend fun <T> Response<T>.suspendOnSuccess(block: suspend ApiSuccess<T>.() -> Unit): ApiCall<T> =
    ApiCall(this).suspendOnSuccess(block)

/** Runs the call; when it throws (no connection, say) the exception block gets what it threw. */
suspend fun <T> (suspend () -> Response<T>).suspendOnSuccess(block: suspend ApiSuccess<T>.() -> Unit): ApiCall<T> =
    try {
        // Any exception from the call except cancellation becomes an ApiCall with no response, so
        // only the exception block runs.
        invoke().suspendOnSuccess(block)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiCall<T>(null).apply { exception = e }
    }

suspend fun <T> ApiCall<T>.suspendOnSuccess(block: suspend ApiSuccess<T>.() -> Unit): ApiCall<T> {
    // A null response, from a call that threw, skips this block.
    if (response?.isSuccessful == true) {
        try {
            ApiSuccess(response.body()).block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A throw in the block is kept for suspendOnException instead of being propagated.
            exception = e
        }
    }
    return this
}

suspend fun <T> ApiCall<T>.suspendOnError(block: suspend ApiError.() -> Unit): ApiCall<T> {
    // Checked against false, so a null response runs neither the success block nor the error
    // block.
    if (response?.isSuccessful == false) {
        try {
            ApiError(response.getApiError()).block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            exception = e
        }
    }
    return this
}

suspend fun <T> ApiCall<T>.suspendOnException(block: suspend Throwable.() -> Unit): ApiCall<T> {
    // Runs only when something was thrown. Call it after the success and error blocks so it also
    // sees their throws.
    exception?.let { it.block() }
    return this
}
