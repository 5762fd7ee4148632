package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.extensions.getApiError
import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.roomdatabase.JLocalRepository
import kotlinx.coroutines.CoroutineScope

import retrofit2.Response

/**
 * Handles an api call and stores its result in the local repository
 */
internal class CoroutinesMakeApiCallClosure11<T : Any>(
    private val repository: JLocalRepository<T>,
    private val onLoading: (Boolean) -> Unit,
    private val apiCall: suspend () -> Response<List<T>>?,
    private val replaceItems: Boolean,
    private val onResponse: (List<T>) -> Unit,
    private val onError: (JError) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // we check if we already have items to continue either show or hide a loader
        if (!repository.hasItems()) {
            withMainContext {
                onLoading(true)
            }
        }
        apiCall()?.let {
            // then If the response is not a success then just return an error
            if (!it.isSuccessful) {
                withMainContext {
                    onError(getApiError(it))
                }
            } else {
                // Otherwise if we should replace all the items then just replace all the items
                if (replaceItems) repository.deleteAll()
                // and get the response body
                val responseBody = it.body()
                if (responseBody == null) {
                    withMainContext {
                        onError(JError("The result is null"))
                    }
                } else {
                    // otherwise just add the list of items
                    repository.insert(responseBody)
                    // and notify the response

                    withMainContext {
                        onResponse(responseBody)
                    }
                }
            }
        }
        // finally turn the loader off
        withMainContext {
            onLoading(false)
        }
    }
}
