package com.priredor.jhelpers.states

import com.priredor.jhelpers.models.JError

/**
 * Represents the result of a database operation.
 *
 * This sealed class is used to encapsulate the different states possible when interacting with a database.
 * It helps model the state of database queries and their outcomes.
 *
 * @param T The type of data expected as a result of the database query on success.
 */
sealed class DBResult<out T> {
    /**
     * Represents a successful database operation with a non-empty result.
     *
     * @param value The result of the query, of type [T].
     */
    data class Success<out T>(val value: T) : DBResult<T>()

    /**
     * Represents the state when a database operation is currently in progress.
     */
    object Querying : DBResult<Nothing>()

    /**
     * Represents a failed database operation.
     *
     * @property error The [JError] instance encapsulating the error that occurred during the database operation.
     */
    data class DBError(val error: JError) : DBResult<Nothing>()

    /**
     * Represents a database operation that returned no data.
     */
    object EmptyDB : DBResult<Nothing>()
}
