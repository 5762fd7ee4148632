package com.priredor.jhelpers.extensions

import androidx.lifecycle.MutableLiveData
import com.priredor.jhelpers.extensions.coroutines.LocalAppMessages
import com.priredor.jhelpers.extensions.coroutines.errorPost
import com.priredor.jhelpers.extensions.coroutines.post
import com.priredor.jhelpers.extensions.coroutines.successPost
import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.states.DBResult

/** The error of this exception, as the API or the app writes it. */
val Throwable.jsonError: JError get() = getJsonError()

fun <T> MutableLiveData<DBResult<T>>.querying() = post(DBResult.Querying)

fun <T> MutableLiveData<DBResult<T>>.callError(error: JError) = errorPost(error)

/** Posts the query's result, no data (as an error unless [includeEmptyData]) or an empty table. */
fun <T> MutableLiveData<DBResult<T>>.subscribe(data: T, includeEmptyData: Boolean = false) {
    when {
        data == null -> errorPost(LocalAppMessages.instance.NO_DATA_FOUND.error())
        data is Collection<*> && data.isEmpty() ->
            if (includeEmptyData) post(DBResult.EmptyDB) else errorPost(LocalAppMessages.instance.NO_DATA_FOUND.error())
        else -> successPost(data)
    }
}

fun <T> MutableLiveData<DBResult<T>>.subscribeList(data: T, includeEmptyData: Boolean = true) =
    subscribe(data, includeEmptyData)
