package com.priredor.jhelpers.extensions.coroutines

import com.priredor.jhelpers.extensions.getApiError
import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList
import com.priredor.jhelpers.roomdatabase.JLocalRepository
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class CoroutinesMakeApiCallListClosure8(
    val repository: JLocalRepository,
    val onLoading: ((Boolean) -> Unit),
    val apiCall: suspend () -> Response<*>?,
    val replaceItems: Boolean,
    val onResponse: ((response: Any?) -> Unit),
    val onError: ((error: JError) -> Unit)
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (!repository.hasItems()) {
            withMainContext {
                onLoading(true)
            }
        }

        apiCall()?.let { responseList ->
            if (responseList.isSuccessful) {
                if (replaceItems) {
                    repository.deleteAll()
                }

                when (val data = (responseList.body() as EnvelopeList<Any?>?)?.data) {

                    null -> withMainContext {
                        onError(JError("The result is null"))
                    }

                    else -> {
                        repository.insertAll(data)

                        withMainContext(CoroutinesMakeApiCallListInvokeSuspendInlinedApplyLambda8x1(responseList, this))
                    }
                }
            } else {
                withMainContext {
                    onError(getApiError(responseList))
                }
            }
        }

        withMainContext {
            onLoading(false)
        }
    }
}
