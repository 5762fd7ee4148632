package com.priredor.jhelpers.extensions.coroutines

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.priredor.jhelpers.extensions.retrofit.loadingPost
import com.priredor.jhelpers.extensions.getJsonError
import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.recyclerview.paging.JBoundaryCallback
import com.priredor.jhelpers.recyclerview.paging.JDataSourceFactory
import com.priredor.jhelpers.retrofit.envelope.models.Envelope
import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList
import com.priredor.jhelpers.roomdatabase.GenericDao
import com.priredor.jhelpers.roomdatabase.JLocalRepository
import com.priredor.jhelpers.states.DBResult
import com.priredor.jhelpers.states.NetworkResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

// region CoroutinesAsync

fun <T> CoroutineScope.makeApiCallAsync(
    response: Response<T>?,
    networkResult: MutableLiveData<NetworkResult<T>>,
    includeEmptyData: Boolean = false
) = launch(mainDispatcher) {
    // The caller has already obtained the response, so nothing here suspends on the network. A
    // null response skips the whole chain and posts nothing, leaving the observer in its previous
    // state.
    response?.suspendOnSuccess {
        data.let {
            // A null body always posts NO_DATA_FOUND, whatever includeEmptyData is set to.
            if (it != null) {
                // An empty collection counts as no data unless includeEmptyData is true. A
                // non-null value that is not a collection is always posted as success.
                if (it is Collection<*> && it.isEmpty() && !includeEmptyData) {
                    networkResult.run {
                        val error =
                            LocalAppMessages.instance.NO_DATA_FOUND.error()
                        this.errorPost(error)
                    }
                } else
                    networkResult.successPost(it, false)
            } else
                networkResult.errorPost(
                    LocalAppMessages.instance.NO_DATA_FOUND.error()
                )
        }
    }?.suspendOnError {
        // Non-success HTTP responses post errorBody. Thrown exceptions go through the next branch
        // instead.
        networkResult.errorPost(errorBody)
    }?.suspendOnException {
        networkResult.exceptionPost(this)
    }
}


/**
 * Same flow as makeApiCallAsync, but empty collections are posted as success by default. When they
 * are excluded, the error posted is the toString() text of the message rather than the error
 * object.
 */
fun <T> CoroutineScope.makeApiCallListAsync(
    response: Response<T>?,
    networkResult: MutableLiveData<NetworkResult<T>>,
    includeEmptyData: Boolean = true
) = launch(mainDispatcher) {
    response?.suspendOnSuccess {
        data.let {
            if (it != null) {
                if (it is Collection<*> && it.isEmpty() && !includeEmptyData) {
                    networkResult.run {
                        val message =
                            LocalAppMessages.instance.NO_DATA_FOUND.toString()
                        this.errorPost<T>(message)
                    }
                } else
                    networkResult.successPost(it, false)
            } else
                networkResult.errorPost(
                    LocalAppMessages.instance.NO_DATA_FOUND.error()
                )
        }
    }?.suspendOnError {
        networkResult.errorPost(errorBody)
    }?.suspendOnException {
        networkResult.exceptionPost(this)
    }
}

/**
 * The caller evaluates queryModel before this runs, so no IO switch happens here. This only
 * classifies and posts the result.
 */
fun <T> CoroutineScope.makeDBCallAsync(
    queryModel: T,
    dbResult: MutableLiveData<DBResult<T>>,
    includeEmptyData: Boolean = false
) = launch(mainDispatcher) {
    // A null result and an excluded empty collection post the same NO_DATA_FOUND error, so
    // observers cannot tell them apart.
    if (queryModel.isNull())
        dbResult.errorPost(
            LocalAppMessages.instance.NO_DATA_FOUND.error()
        )
    else if (queryModel is Collection<*> && queryModel.isEmpty() && !includeEmptyData)
        dbResult.errorPost(
            LocalAppMessages.instance.NO_DATA_FOUND.error()
        )
    else
        dbResult.successPost(queryModel)
}

/**
 * Same as makeDBCallAsync, except that empty collections are posted as success by default.
 */
fun <T> CoroutineScope.makeDBCallListAsync(
    queryModel: T,
    dbResult: MutableLiveData<DBResult<T>>,
    includeEmptyData: Boolean = true
) = launch(mainDispatcher) {
    if (queryModel.isNull())
        dbResult.errorPost(
            LocalAppMessages.instance.NO_DATA_FOUND.error()
        )
    else if (queryModel is Collection<*> && queryModel.isEmpty() && !includeEmptyData)
        dbResult.errorPost(
            LocalAppMessages.instance.NO_DATA_FOUND.error()
        )
    else
        dbResult.successPost(queryModel)
}

// endregion

// region AndroidViewModel

/**
 * Perform an Api call and post result to
 * [networkResult] object.
 *
 * If response is a Collection and is empty,
 * no data will be posted into [networkResult]
 * unless [includeEmptyData] is set to true
 *
 * @param apiCall: lambda representing suspended function
 *
 * eg.
 * viewModelScope.makeApiCallAsync(
 *       networkResult = todos,
 *       apiCall = { todoService.getTodos() }
 * )
 */

fun <T> AndroidViewModel.makeApiCallAsync(
    networkResult: MutableLiveData<NetworkResult<T>>,
    includeEmptyData: Boolean = false,
    apiCall: suspend () -> Response<T>
) = viewModelScope.launch(mainDispatcher) {
    // Same rules as the CoroutineScope version that takes a Response, but apiCall is invoked
    // inside viewModelScope, so it is cancelled when the ViewModel is cleared.
    apiCall.suspendOnSuccess {
        data.let {
            if (it != null) {
                if (it is Collection<*> && it.isEmpty() && !includeEmptyData) {
                    networkResult.run {
                        val error =
                            LocalAppMessages.instance.NO_DATA_FOUND.error()
                        this.errorPost(error)
                    }
                } else
                    networkResult.successPost(it, false)
            } else
                networkResult.errorPost(
                    LocalAppMessages.instance.NO_DATA_FOUND.error()
                )
        }
    }.suspendOnError {
        networkResult.errorPost(errorBody)
    }.suspendOnException {
        networkResult.exceptionPost(this)
    }
}

/**
 * List variant: empty collections are posted as success unless includeEmptyData is false, in which
 * case the message text is posted.
 */
fun <T> AndroidViewModel.makeApiCallListAsync(
    networkResult: MutableLiveData<NetworkResult<T>>,
    includeEmptyData: Boolean = true,
    apiCall: suspend () -> Response<T>
) = viewModelScope.launch(mainDispatcher) {
    apiCall.suspendOnSuccess {
        data.let {
            if (it != null) {
                if (it is Collection<*> && it.isEmpty() && !includeEmptyData) {
                    networkResult.run {
                        val message =
                            LocalAppMessages.instance.NO_DATA_FOUND.toString()
                        this.errorPost<T>(message)
                    }
                } else
                    networkResult.successPost(it, false)
            } else
                networkResult.errorPost(
                    LocalAppMessages.instance.NO_DATA_FOUND.error()
                )
        }
    }.suspendOnError {
        networkResult.errorPost(errorBody)
    }.suspendOnException {
        networkResult.exceptionPost(this)
    }
}

fun <T> AndroidViewModel.makeDBCallAsync(
    dbResult: MutableLiveData<DBResult<T>>,
    includeEmptyData: Boolean = false,
    dbCall: suspend () -> T
) = viewModelScope.launch(mainDispatcher) {
    // Posting happens inside the IO context, so the post helpers are called off the main thread
    // here. The Activity and Fragment versions instead post after returning to the main
    // dispatcher.
    withContext(dispatchers.IO) {
        dbCall.invoke().let {
            if (it.isNull())
                dbResult.errorPost(
                    LocalAppMessages.instance.NO_DATA_FOUND.error()
                )
            else if (it is Collection<*> && it.isEmpty() && !includeEmptyData)
                dbResult.errorPost(
                    LocalAppMessages.instance.NO_DATA_FOUND.error()
                )
            else
                dbResult.successPost(it)
        }
    }
}

fun <T> AndroidViewModel.makeDBCallListAsync(
    dbResult: MutableLiveData<DBResult<T>>,
    includeEmptyData: Boolean = true,
    dbCall: suspend () -> T
) = viewModelScope.launch(mainDispatcher) {
    withContext(dispatchers.IO) {
        dbCall.invoke().let {
            if (it.isNull())
                dbResult.errorPost(
                    LocalAppMessages.instance.NO_DATA_FOUND.error()
                )
            else if (it is Collection<*> && it.isEmpty() && !includeEmptyData)
                dbResult.errorPost(
                    LocalAppMessages.instance.NO_DATA_FOUND.error()
                )
            else
                dbResult.successPost(it)
        }
    }
}

fun AndroidViewModel.makeDBCallAsync(
    onCallExecuted: () -> Unit = {},
    dbCall: suspend () -> Unit
) = viewModelScope.launch(mainDispatcher) {
    withContext(dispatchers.IO) {
        dbCall.invoke()
    }.let {
        // Runs on the main dispatcher once the IO work has finished. If dbCall throws, this is
        // skipped and the exception fails the launched job.
        onCallExecuted.invoke()
    }
}

/**
 * Run Async database operation
 * @param dbCall: Any Db operation (insert, delete, )
 * @param onCallExecuted: function called after async
 * call is executed
 */
fun AndroidViewModel.makeDBCallAsync(
    onCallExecuted: () -> Unit = {},
    onErrorAction: (Throwable) -> Unit = {},
    dbCall: suspend () -> Unit
) = viewModelScope.launch(mainDispatcher) {
    // The try sits inside the IO block, so the error handler has to switch back to the main
    // dispatcher itself.
    withContext(dispatchers.IO) {
        try {
            dbCall.invoke()
        } catch (e: Exception) {
            // In debug builds the exception is rethrown. The launched job then fails,
            // onErrorAction is not called and onCallExecuted is skipped.
            if (isDebug)
                throw e
            else
                withContext(mainDispatcher) { onErrorAction.invoke(e) }
        }
    }.let {
        // Runs after either a normal completion or a handled error, so this callback alone does
        // not tell the caller whether dbCall succeeded.
        onCallExecuted.invoke()
    }
}

// endregion

// region AppCompatActivity

/**
 * Perform an Api call and post result to
 * [networkResult] object.
 *
 * If response is a Collection and is empty,
 * no data will be posted into [networkResult]
 * unless [includeEmptyData] is set to true
 *
 * @param apiCall: lambda representing suspended function
 *
 * eg.
 * viewModelScope.makeApiCallAsync(
 *       networkResult = todos,
 *       apiCall = { todoService.getTodos() }
 * )
 */

fun <T> AppCompatActivity.makeApiCallAsync(
    networkResult: MutableLiveData<NetworkResult<T>>,
    includeEmptyData: Boolean = false,
    apiCall: suspend () -> Response<T>
) = lifecycleScope.launch(mainDispatcher) {
    // Tied to the activity's lifecycleScope, so the call is cancelled and nothing is posted once
    // the activity is destroyed.
    apiCall.suspendOnSuccess {
        data.let {
            if (it != null) {
                if (it is Collection<*> && it.isEmpty() && !includeEmptyData) {
                    networkResult.run {
                        val error =
                            LocalAppMessages.instance.NO_DATA_FOUND.error()
                        this.errorPost(error)
                    }
                } else
                    networkResult.successPost(it, false)
            } else
                networkResult.errorPost(
                    LocalAppMessages.instance.NO_DATA_FOUND.error()
                )
        }
    }.suspendOnError {
        networkResult.errorPost(errorBody)
    }.suspendOnException {
        networkResult.exceptionPost(this)
    }
}

fun <T> AppCompatActivity.makeApiCallListAsync(
    networkResult: MutableLiveData<NetworkResult<T>>,
    includeEmptyData: Boolean = true,
    apiCall: suspend () -> Response<T>
) = lifecycleScope.launch(mainDispatcher) {
    apiCall.suspendOnSuccess {
        data.let {
            if (it != null) {
                if (it is Collection<*> && it.isEmpty() && !includeEmptyData) {
                    networkResult.run {
                        val message =
                            LocalAppMessages.instance.NO_DATA_FOUND.toString()
                        this.errorPost<T>(message)
                    }
                } else
                    networkResult.successPost(it, false)
            } else
                networkResult.errorPost(
                    LocalAppMessages.instance.NO_DATA_FOUND.error()
                )
        }
    }.suspendOnError {
        networkResult.errorPost(errorBody)
    }.suspendOnException {
        networkResult.exceptionPost(this)
    }
}

fun <T> AppCompatActivity.makeDBCallAsync(
    dbResult: MutableLiveData<DBResult<T>>,
    includeEmptyData: Boolean = false,
    dbCall: suspend () -> T
) = lifecycleScope.launch(mainDispatcher) {
    // Only the query runs on IO. The result is returned out of withContext, then checked and
    // posted back on the main dispatcher.
    withContext(dispatchers.IO) {
        dbCall.invoke()
    }.let {
        if (it.isNull())
            dbResult.errorPost(
                LocalAppMessages.instance.NO_DATA_FOUND.error()
            )
        else if (it is Collection<*> && it.isEmpty() && !includeEmptyData)
            dbResult.errorPost(
                LocalAppMessages.instance.NO_DATA_FOUND.error()
            )
        else
            dbResult.successPost(it)
    }
}

fun <T> AppCompatActivity.makeDBCallListAsync(
    dbResult: MutableLiveData<DBResult<T>>,
    includeEmptyData: Boolean = true,
    dbCall: suspend () -> T
) = lifecycleScope.launch(mainDispatcher) {
    withContext(dispatchers.IO) {
        dbCall.invoke()
    }.let {
        if (it.isNull())
            dbResult.errorPost(
                LocalAppMessages.instance.NO_DATA_FOUND.error()
            )
        else if (it is Collection<*> && it.isEmpty() && !includeEmptyData)
            dbResult.errorPost(
                LocalAppMessages.instance.NO_DATA_FOUND.error()
            )
        else
            dbResult.successPost(it)
    }
}

/**
 * Run Async database operation
 * @param dbCall: Any Db operation (insert, delete, )
 * @param onCallExecuted: function called after async
 * call is executed
 */
fun AppCompatActivity.makeDBCallAsync(
    onCallExecuted: () -> Unit = {},
    dbCall: suspend () -> Unit
) = lifecycleScope.launch(mainDispatcher) {
    withContext(dispatchers.IO) {
        dbCall.invoke()
    }.let {
        onCallExecuted.invoke()
    }
}

/**
 * Run Async database operation
 * @param dbCall: Any Db operation (insert, delete, )
 * @param onCallExecuted: function called after async
 * call is executed
 */
fun AppCompatActivity.makeDBCallAsync(
    onCallExecuted: () -> Unit = {},
    onErrorAction: (Throwable) -> Unit = {},
    dbCall: suspend () -> Unit
) = lifecycleScope.launch(mainDispatcher) {
    // Same as the ViewModel overload: debug builds rethrow, otherwise onErrorAction receives the
    // raw Throwable on the main dispatcher and then onCallExecuted runs.
    withContext(dispatchers.IO) {
        try {
            dbCall.invoke()
        } catch (e: Exception) {
            if (isDebug)
                throw e
            else
                withContext(mainDispatcher) { onErrorAction.invoke(e) }
        }
    }.let {
        onCallExecuted.invoke()
    }
}

// endregion

// region Fragment

/**
 * Perform an Api call and post result to
 * [networkResult] object.
 *
 * If response is a Collection and is empty,
 * no data will be posted into [networkResult]
 * unless [includeEmptyData] is set to true
 *
 * @param apiCall: lambda representing suspended function
 *
 * eg.
 * viewModelScope.makeApiCallAsync(
 *       networkResult = todos,
 *       apiCall = { todoService.getTodos() }
 * )
 */

fun <T> Fragment.makeApiCallAsync(
    networkResult: MutableLiveData<NetworkResult<T>>,
    includeEmptyData: Boolean = false,
    apiCall: suspend () -> Response<T>
) = lifecycleScope.launch(mainDispatcher) {
    // Tied to the fragment's lifecycleScope rather than its view lifecycle, so the call keeps
    // running while only the view is destroyed.
    apiCall.suspendOnSuccess {
        data.let {
            if (it != null) {
                if (it is Collection<*> && it.isEmpty() && !includeEmptyData) {
                    networkResult.run {
                        val error =
                            LocalAppMessages.instance.NO_DATA_FOUND.error()
                        this.errorPost(error)
                    }
                } else
                    networkResult.successPost(it, false)
            } else
                networkResult.errorPost(
                    LocalAppMessages.instance.NO_DATA_FOUND.error()
                )
        }
    }.suspendOnError {
        networkResult.errorPost(errorBody)
    }.suspendOnException {
        networkResult.exceptionPost(this)
    }
}

fun <T> Fragment.makeApiCallListAsync(
    networkResult: MutableLiveData<NetworkResult<T>>,
    includeEmptyData: Boolean = true,
    apiCall: suspend () -> Response<T>
) = lifecycleScope.launch(mainDispatcher) {
    apiCall.suspendOnSuccess {
        data.let {
            if (it != null) {
                if (it is Collection<*> && it.isEmpty() && !includeEmptyData) {
                    networkResult.run {
                        val message =
                            LocalAppMessages.instance.NO_DATA_FOUND.toString()
                        this.errorPost<T>(message)
                    }
                } else
                    networkResult.successPost(it, false)
            } else
                networkResult.errorPost(
                    LocalAppMessages.instance.NO_DATA_FOUND.error()
                )
        }
    }.suspendOnError {
        networkResult.errorPost(errorBody)
    }.suspendOnException {
        networkResult.exceptionPost(this)
    }
}

fun <T> Fragment.makeDBCallAsync(
    dbResult: MutableLiveData<DBResult<T>>,
    includeEmptyData: Boolean = false,
    dbCall: suspend () -> T
) = lifecycleScope.launch(mainDispatcher) {
    withContext(dispatchers.IO) {
        dbCall.invoke()
    }.let {
        if (it.isNull())
            dbResult.errorPost(
                LocalAppMessages.instance.NO_DATA_FOUND.error()
            )
        else if (it is Collection<*> && it.isEmpty() && !includeEmptyData)
            dbResult.errorPost(
                LocalAppMessages.instance.NO_DATA_FOUND.error()
            )
        else
            dbResult.successPost(it)
    }
}

fun <T> Fragment.makeDBCallListAsync(
    dbResult: MutableLiveData<DBResult<T>>,
    includeEmptyData: Boolean = true,
    dbCall: suspend () -> T
) = lifecycleScope.launch(mainDispatcher) {
    withContext(dispatchers.IO) {
        dbCall.invoke()
    }.let {
        if (it.isNull())
            dbResult.errorPost(
                LocalAppMessages.instance.NO_DATA_FOUND.error()
            )
        else if (it is Collection<*> && it.isEmpty() && !includeEmptyData)
            dbResult.errorPost(
                LocalAppMessages.instance.NO_DATA_FOUND.error()
            )
        else
            dbResult.successPost(it)
    }
}

/**
 * Run Async database operation
 * @param dbCall: Any Db operation (insert, delete, )
 * @param onCallExecuted: function called after async
 * call is executed
 */
fun Fragment.makeDBCallAsync(
    onCallExecuted: () -> Unit = {},
    dbCall: suspend () -> Unit
) = lifecycleScope.launch(mainDispatcher) {
    withContext(dispatchers.IO) {
        dbCall.invoke()
    }.let {
        onCallExecuted.invoke()
    }
}

/**
 * Run Async database operation
 * @param dbCall: Any Db operation (insert, delete, )
 * @param onCallExecuted: function called after async call is executed
 */
fun Fragment.makeDBCallAsync(
    onCallExecuted: () -> Unit = {},
    onErrorAction: (JError) -> Unit = {},
    dbCall: suspend () -> Unit
) = lifecycleScope.launch(mainDispatcher) {
    withContext(dispatchers.IO) {
        try {
            dbCall.invoke()
        } catch (e: Exception) {
            // There is no debug rethrow in this overload. Every exception is turned into a JError
            // and passed to onErrorAction on the main dispatcher, and onCallExecuted still runs
            // afterwards.
            withContext(mainDispatcher) { onErrorAction.invoke(e.getJsonError()) }
        }
    }.let {
        onCallExecuted.invoke()
    }
}

// endregion

// region These methods don't directly post values into observables

/**
 * Perform an Api call and report loading state,
 * errors and the response through the given callbacks.
 */

fun <T> AndroidViewModel.makeApiCallAsync(
    apiCall: suspend () -> Response<T>,
    onLoading: (Boolean) -> Unit = {},
    onError: (JError) -> Unit = {},
    onResponse: (T?) -> Unit
) = viewModelScope.launch(mainDispatcher) {
    // onLoading(true) is sent before the call, and onLoading(false) is sent on every outcome, so
    // each started call ends its loading state exactly once.
    onLoading.invoke(true)
    apiCall.suspendOnSuccess {
        // Unlike the CoroutineScope overload, a null body is passed straight to onResponse instead
        // of being reported as NO_DATA_FOUND.
        onResponse.invoke(data)
        onLoading.invoke(false)
    }.suspendOnError {
        // Loading is turned off before onError here, whereas on success onResponse runs before
        // loading is turned off.
        onLoading.invoke(false)
        onError.invoke(errorBody)
    }.suspendOnException {
        onLoading.invoke(false)
        onError.invoke(getJsonError())
    }
}

fun <T> AndroidViewModel.makeApiCallAsync(
    apiCall: suspend () -> Response<Envelope<T>>,
    dao: GenericDao<T>,
    onLoading: (Boolean) -> Unit = {},
    onError: (JError) -> Unit = {},
    onSuccess: () -> Unit = {}
) = viewModelScope.launch(mainDispatcher) {
    onLoading.invoke(true)
    apiCall.suspendOnSuccess {
        // data() unwraps the envelope. A null result is reported as NO_DATA_FOUND and the dao is
        // never touched.
        data()?.let {
            // The insert runs on IO. The callbacks in also run back on the main dispatcher after
            // the insert has finished.
            withContext(dispatchers.IO) {
                dao.insert(it)
            }.also {
                onLoading.invoke(false)
                onSuccess.invoke()
            }
        } ?: run {
            onLoading.invoke(false)
            onError.invoke(LocalAppMessages.instance.NO_DATA_FOUND.error())
        }
    }.suspendOnError {
        onLoading.invoke(false)
        onError.invoke(errorBody)
    }.suspendOnException {
        onLoading.invoke(false)
        onError.invoke(getJsonError())
    }
}

/**
 * Same as the Envelope version, but the whole list is written with a single insertAll call.
 */
fun <T> AndroidViewModel.makeApiCallListAsync(
    apiCall: suspend () -> Response<EnvelopeList<T>>,
    dao: GenericDao<T>,
    onLoading: (Boolean) -> Unit = {},
    onError: (JError) -> Unit = {},
    onSuccess: () -> Unit = {}
) = viewModelScope.launch(mainDispatcher) {
    onLoading.invoke(true)
    apiCall.suspendOnSuccess {
        data()?.let {
            withContext(dispatchers.IO) {
                dao.insertAll(it)
            }.also {
                onLoading.invoke(false)
                onSuccess.invoke()
            }
        } ?: run {
            onLoading.invoke(false)
            onError.invoke(LocalAppMessages.instance.NO_DATA_FOUND.error())
        }
    }.suspendOnError {
        onLoading.invoke(false)
        onError.invoke(errorBody)
    }.suspendOnException {
        onLoading.invoke(false)
        onError.invoke(getJsonError())
    }
}

fun <T> CoroutineScope.makeApiCallAsync(
    apiCall: suspend () -> Response<T>,
    onLoading: (Boolean) -> Unit = {},
    onError: (JError) -> Unit = {},
    onResponse: (T) -> Unit
) = launch(mainDispatcher) {
    onLoading.invoke(true)
    apiCall.suspendOnSuccess {
        data.let {
            // A null body reports NO_DATA_FOUND through onError. An empty collection is still
            // passed to onResponse, because no emptiness check is made here.
            if (it != null) {
                onResponse.invoke(it)
                onLoading.invoke(false)
            } else {
                onLoading.invoke(false)
                onError.invoke(
                    LocalAppMessages.instance.NO_DATA_FOUND.error()
                )
            }
        }
    }.suspendOnError {
        onLoading.invoke(false)
        onError.invoke(errorBody)
    }.suspendOnException {
        onLoading.invoke(false)
        onError.invoke(getJsonError())
    }
}

/**
 * Behaves the same as makeApiCallAsync with callbacks; the List name does not change how empty
 * data is handled.
 */
fun <T> CoroutineScope.makeApiCallListAsync(
    apiCall: suspend () -> Response<T>,
    onLoading: (Boolean) -> Unit = {},
    onError: (JError) -> Unit = {},
    onResponse: (T) -> Unit
) = launch(mainDispatcher) {
    onLoading.invoke(true)
    apiCall.suspendOnSuccess {
        data.let {
            if (it != null) {
                onResponse.invoke(it)
                onLoading.invoke(false)
            } else {
                onLoading.invoke(false)
                onError.invoke(
                    LocalAppMessages.instance.NO_DATA_FOUND.error()
                )
            }
        }
    }.suspendOnError {
        onLoading.invoke(false)
        onError.invoke(errorBody)
    }.suspendOnException {
        onLoading.invoke(false)
        onError.invoke(getJsonError())
    }
}

// endregion

// region Post values into observables

fun <T> CoroutineScope.makeApiCallAsync(
    networkResult: MutableLiveData<NetworkResult<T>>,
    includeEmptyData: Boolean = false,
    apiCall: suspend () -> Response<T>
) = launch(mainDispatcher) {
    // Same rules as the version that takes a Response, but apiCall is invoked inside the launched
    // coroutine.
    apiCall.suspendOnSuccess {
        data.let {
            if (it != null) {
                if (it is Collection<*> && it.isEmpty() && !includeEmptyData) {
                    networkResult.run {
                        val error =
                            LocalAppMessages.instance.NO_DATA_FOUND.error()
                        this.errorPost(error)
                    }
                } else
                    networkResult.successPost(it, false)
            } else
                networkResult.errorPost(
                    LocalAppMessages.instance.NO_DATA_FOUND.error()
                )
        }
    }.suspendOnError {
        networkResult.errorPost(errorBody)
    }.suspendOnException {
        networkResult.exceptionPost(this)
    }
}

fun <T> CoroutineScope.makeApiCallListAsync(
    networkResult: MutableLiveData<NetworkResult<T>>,
    includeEmptyData: Boolean = true,
    apiCall: suspend () -> Response<T>
): Job {
    // Loading is posted before the coroutine is launched, so observers see it even while the
    // launch is still queued. No other helper in this file posts a loading state into its
    // observable.
    networkResult.loadingPost(true)
    return launch(mainDispatcher) {
        apiCall.suspendOnSuccess {
            data.let {
                if (it != null) {
                    if (it is Collection<*> && it.isEmpty() && !includeEmptyData) {
                        networkResult.run {
                            val message =
                                LocalAppMessages.instance.NO_DATA_FOUND.toString()
                            this.errorPost<T>(message)
                        }
                    } else
                        networkResult.successPost(it, false)
                } else
                    networkResult.errorPost(
                        LocalAppMessages.instance.NO_DATA_FOUND.error()
                    )
            }
        }.suspendOnError {
            networkResult.errorPost(errorBody)
        }.suspendOnException {
            networkResult.exceptionPost(this)
        }
    }
}

/**
 * Run the database operation.
 *
 * If [dbCall] response is a Collection and is empty,
 * no data will be posted into [dbResult]
 * unless [includeEmptyData] is set to true
 */
fun <T> CoroutineScope.makeDBCallAsync(
    dbResult: MutableLiveData<DBResult<T>>,
    includeEmptyData: Boolean = false,
    dbCall: suspend () -> T
) = launch(mainDispatcher) {
    // Same flow as the Activity variant: the query runs on IO, and classification and posting
    // happen on the main dispatcher.
    withContext(dispatchers.IO) {
        dbCall.invoke()
    }.let {
        if (it.isNull())
            dbResult.errorPost(
                LocalAppMessages.instance.NO_DATA_FOUND.error()
            )
        else if (it is Collection<*> && it.isEmpty() && !includeEmptyData)
            dbResult.errorPost(
                LocalAppMessages.instance.NO_DATA_FOUND.error()
            )
        else
            dbResult.successPost(it)
    }
}

fun <T> CoroutineScope.makeDBCallListAsync(
    dbResult: MutableLiveData<DBResult<T>>,
    includeEmptyData: Boolean = true,
    dbCall: suspend () -> T
) = launch(mainDispatcher) {
    withContext(dispatchers.IO) {
        dbCall.invoke()
    }.let {
        if (it.isNull())
            dbResult.errorPost(
                LocalAppMessages.instance.NO_DATA_FOUND.error()
            )
        else if (it is Collection<*> && it.isEmpty() && !includeEmptyData)
            dbResult.errorPost(
                LocalAppMessages.instance.NO_DATA_FOUND.error()
            )
        else
            dbResult.successPost(it)
    }
}

/**
 * Run Async database operation
 * @param dbCall: Any Db operation (insert, delete, )
 * @param onCallExecuted: function called after async
 * call is executed
 */
fun CoroutineScope.makeDBCallAsync(
    onCallExecuted: () -> Unit = {},
    dbCall: suspend () -> Unit
) = launch(mainDispatcher) {
    withContext(dispatchers.IO) {
        dbCall.invoke()
    }.let {
        onCallExecuted.invoke()
    }
}

/**
 * Run Async database operation
 * @param dbCall: Any Db operation (insert, delete, )
 * @param onCallExecuted: function called after async
 * call is executed
 */
fun CoroutineScope.makeDBCallAsync(
    onCallExecuted: () -> Unit = {},
    onErrorAction: (JError) -> Unit = {},
    dbCall: suspend () -> Unit
) = launch(mainDispatcher) {
    // Same debug rethrow as the ViewModel overload, but the exception is converted to a JError
    // before onErrorAction sees it.
    withContext(dispatchers.IO) {
        try {
            dbCall.invoke()
        } catch (e: Exception) {
            if (isDebug)
                throw e
            else
                withContext(mainDispatcher) { onErrorAction.invoke(e.getJsonError()) }
        }
    }.let {
        onCallExecuted.invoke()
    }
}

// endregion

// region public generics

/**
 * Creates a [LiveData] for a [PagedList] containing
 * data gotten from an Api call.
 *
 * @param [repository]: an [JLocalRepository] object for
 * accessing methods as regards to local caching.
 *
 * @param [defaultPageSize]: a number of items to be fetched per time
 *
 * @param [defaultInitialLoadSize]: a number of items to be fetched on initial load
 *
 * @param [enablePlaceholder]: if true, non-visible items will be represented as placeholders
 *
 * @param [doApiCall] The api call to be performed to get data.This call takes in a [Int] (Page number)
 * parameter and returns an [EnvelopeList] of type [T]
 *
 * @param [config]: An optional lambda with receiver for further configuration of the pager
 *
 * @return A [LiveData] for a [PagedList] containing data from an Api call
 *
 * eg.
 *      private val data = this@AndroidViewModel.makeApiPlusDatabasePagingCall(
 *          repository = repository,
 *          doApiCall = { page -> httpClient.service.getNotifications(page)}
 *      )
 *
 */
fun <T> ViewModel.makeApiPlusDatabasePagingCall(
    repository: JLocalRepository<T>,
    onError: (JError) -> Unit = {},
    onLoading: (Boolean) -> Unit = {},
    defaultPageSize: Int = 10,
    defaultInitialLoadSize: Int = (defaultPageSize * 1.5).toInt(),
    enablePlaceholder: Boolean = true,
    config: PagedList.Config.Builder.() -> Unit = {},
    doApiCall: suspend (page: Int) -> Response<EnvelopeList<T>>
): LiveData<PagedList<T>> {
    // Given the same page size as the paged list config, so the pages it fetches through doApiCall
    // line up with the pages the list requests.
    val boundaryCallback = JBoundaryCallback(
        scope = this.viewModelScope,
        repository = repository,
        doApiCall = doApiCall,
        onError = onError,
        onLoading = onLoading,
        defaultPageSize = defaultPageSize
    )
    // With the defaults, pages hold 10 items and the initial load is 15 (10 × 1.5). The hint is
    // truncated, so a page size of 5 gives 7, not 8.
    val pagedListConfig =
        PagedList.Config.Builder()
            .setEnablePlaceholders(enablePlaceholder)
            .setPageSize(defaultPageSize)
            .setInitialLoadSizeHint(defaultInitialLoadSize)
    // Applied after the defaults, so the caller's config can override page size, placeholders and
    // the initial load hint.
    pagedListConfig.config()
    // The list always reads from the repository's local data source, so fetched items reach the UI
    // only after they are stored there.
    return LivePagedListBuilder(
        repository.getItemsDataSource(),
        pagedListConfig.build()
    ).setBoundaryCallback(boundaryCallback)
        .build()
}


/**
 * Creates a [LiveData] for a [PagedList] containing
 * data gotten from a data source. The data source
 * is a [DataSource.Factory] gotten from the db dao
 *
 * @param [dataSource]: A [DataSource.Factory] gotten from the db
 *
 * @param [defaultPageSize]: a number of items to be fetched per time
 *
 * @param [defaultInitialLoadSize]: a number of items to be fetched on initial load
 *
 * @param [enablePlaceholder]: if true, non-visible items will be represented as placeholders
 *
 * @param [config]: An optional lambda with receiver for further configuration of the pager
 *
 * @return A [LiveData] for a [PagedList] containing data from a data source.
 *
 * eg.
 *      private val data =
 *          makeDbPagingCall(
 *              dataSource = dao.testImages,
 *              defaultPageSize = 5
 *          )
 *
 */
fun <T> makeDbPagingCall(
    dataSource: DataSource.Factory<Int, T>,
    defaultPageSize: Int = 10,
    defaultInitialLoadSize: Int = (defaultPageSize * 1.5).toInt(),
    enablePlaceholder: Boolean = true,
    config: PagedList.Config.Builder.() -> Unit = {},
): LiveData<PagedList<T>> {
    // Same sizing as makeApiPlusDatabasePagingCall: a page size of 10 gives an initial hint of 15,
    // and a page size of 3 gives 4.
    val pagedListConfig =
        PagedList.Config.Builder()
            .setEnablePlaceholders(enablePlaceholder)
            .setPageSize(defaultPageSize)
            .setInitialLoadSizeHint(defaultInitialLoadSize)
    // Runs after the defaults are set, so anything set in config wins.
    pagedListConfig.config()
    return LivePagedListBuilder(
        dataSource,
        pagedListConfig.build()
    ).build()
}

/**
 * Creates a [LiveData] for a [PagedList] containing
 * data gotten from an Api call
 *
 * @param [defaultPageSize]: a number of items to be fetched per time
 *
 * @param [enablePlaceholder]: if true, non-visible items will be represented as placeholders
 *
 * @param [doApiCall] The api call to be performed to get data.This call takes in a [Int] (Page number)
 * parameter and returns an [EnvelopeList] of type [T]
 *
 * @param [config]: An optional lambda with receiver for further configuration of the pager
 *
 * @return A [LiveData] for a [PagedList] containing data from data source
 */
fun <T> ViewModel.makeApiPagingCall(
    onLoading: (Boolean) -> Unit = {},
    onError: (JError) -> Unit = {},
    defaultPageSize: Int = 10,
    enablePlaceholder: Boolean = true,
    config: PagedList.Config.Builder.() -> Unit = {},
    onSuccess: suspend (items: List<T>?) -> Unit = { _ -> },
    doApiCall: suspend (Int) -> Response<EnvelopeList<T>>
): LiveData<PagedList<T>> {
    // No initial load size hint is set here, so the builder's own default applies unless config
    // sets one.
    val pagedListConfig =
        PagedList.Config.Builder()
            .setPageSize(defaultPageSize)
            .setEnablePlaceholders(enablePlaceholder)
    pagedListConfig.config()
    return JDataSourceFactory(
        scope = viewModelScope,
        doApiCall = doApiCall,
        onLoading = onLoading,
        onError = onError,
        onResponse = onSuccess
    ).toLiveData(
        config = pagedListConfig
    )
}

// endregion
