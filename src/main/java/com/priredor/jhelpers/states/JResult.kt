package com.priredor.jhelpers.states

import com.priredor.jhelpers.models.JError

/**
 * Represents a generic result of an asynchronous operation
 * that can either be in a loading state, a success state, or an error state.
 *
 * <p>
 * This sealed class is used to encapsulate the possible states of
 * an asynchronous operation in a type-safe way. It allows handling different
 * states of an operation such as loading, success with a result, or an error,
 * and provides structured information about the state of the operation.
 * </p>
 *
 * <p>Possible states:</p>
 * <ul>
 *     <li><strong>Loading:</strong> Indicates that the operation is in progress.</li>
 *     <li><strong>Success:</strong> Represents a successful operation, with the
 *         result of the operation available as the {@code value}.</li>
 *     <li><strong>Error:</strong> Contains the error information if the operation fails,
 *         wrapped in a {@link JError} object.</li>
 * </ul>
 *
 *
 * @param T The type of the result expected in case of success.
 * @property Loading Indicates that the operation is still ongoing and provides a {@code Boolean}
 *       that indicates if the operation has started.
 * @property Success Indicates the operation was successful, and the result is provided through
 *       the {@code value} property.
 * @property Error Indicates the operation failed, and the error details are encapsulated in a
 *       {@link JError} object.
 */
sealed class JResult<out T> {
    /**
     * Loading takes the type parameter rather than Nothing, so T must be inferable where it is
     * built, for example from a JResult<User> target. Data-class equality makes Loading(true) and
     * Loading(false) distinct states.
     */
    data class Loading<out T>(val isLoading: Boolean) : JResult<T>()
    data class Success<out T>(val value: T) : JResult<T>()
    /**
     * Error holds no value of T; the parameter only lets it match the expected result type.
     */
    data class Error<out T>(val error: JError) : JResult<T>()
}
