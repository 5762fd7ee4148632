package com.priredor.jhelpers.states

import com.priredor.jhelpers.models.JError

/**
 * Represents the result of a network operation.
 *
 * <p>
 * This sealed class is used to encapsulate the possible states
 * of a network operation. It can represent four different scenarios:
 * </p>
 *
 * <ul>
 *     <li>{@code Loading}: Indicates that the operation is still ongoing.</li>
 *     <li>{@code Error}: Indicates that the operation has failed,
 *     containing an instance of {@code JError} that provides details on the error.</li>
 *     <li>{@code Success}: Indicates the operation was successful,
 *     returning a result of type {@code T}.</li>
 *     <li>{@code EmptyData}: Indicates the operation returned no data.</li>
 * </ul>
 *
 * @param T The type of the result on success.
 * @property Success Represents the success state with a result of type {@code T}.
 * @property Error Represents the error state containing a {@code JError} object that describes the error.
 * @property Loading Represents the loading state indicating if the operation is still loading or not.
 */
sealed class NetworkResult<out T> {
    /**
     * T may be nullable, so Success(null) is possible and stays distinct from EmptyData.
     */
    data class Success<out T>(val value: T) : NetworkResult<T>()
    /**
     * The non-success cases use Nothing; with covariant T one instance fits every
     * NetworkResult<T>, so no type argument is needed when building them.
     */
    data class Loading(val isLoading: Boolean) : NetworkResult<Nothing>()
    object EmptyData : NetworkResult<Nothing>()
    data class Error(val error: JError) : NetworkResult<Nothing>()
}
