/*
 * Runs one API call and stores its payload through a DAO, reporting progress through callbacks.
 * onLoading(true) comes first, and onLoading(false) ends each path that returns normally, after
 * any onError or onSuccess.
 */
package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.extensions.getApiError
import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.retrofit.envelope.models.Envelope
import com.priredor.jhelpers.roomdatabase.GenericDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

/**
 * Executes API call and inserts data into DAO.
 */
internal class AsyncCoroutinesMakeApiCallAsyncClosure11<T>(
    private val onLoading: (Boolean) -> Unit,
    private val apiCall: suspend () -> Response<Envelope<T>>?,
    private val onError: (JError) -> Unit,
    private val dao: GenericDao<T>,
    private val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        supervisorScope {
            onLoading(true)
            // The call runs on ioDispatcher and is awaited at once, so the checks below always see
            // a finished response.
            val response = async(ioDispatcher) {
                apiCall()
            }.await()
            // A null response ends the run without calling onError, as a null body does below.
            if (response == null) {
                onLoading(false)
                return@supervisorScope
            }
            if (!response.isSuccessful) {
                onError(response.getApiError())
                onLoading(false)
                return@supervisorScope
            }
            val body = response.body()
            if (body == null) {
                onLoading(false)
                return@supervisorScope
            }
            val data = body.data
            // Unlike a null body, a successful response whose data is null is reported through
            // onError.
            if (data == null) {
                onError(response.getApiError())
                onLoading(false)
                return@supervisorScope
            }
            val result = dao.insert(data)
            // An insert result above zero counts as stored, while zero or a negative value gives a
            // fixed error.
            if (result > 0L) onSuccess() else onError(JError("Data not inserted into database"))
            onLoading(false)
        }
    }
}
