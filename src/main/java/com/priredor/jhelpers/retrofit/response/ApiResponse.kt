package com.priredor.jhelpers.retrofit.response

/**
 * A response of the API as a flow emits it: data, no data, or an error with its status.
 */
sealed class ApiResponse<T> {
    class ApiEmptyResponse<T> : ApiResponse<T>()
    data class ApiErrorResponse<T>(val statusCode: Int, val errorMessage: String?) : ApiResponse<T>()
    data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()
}
