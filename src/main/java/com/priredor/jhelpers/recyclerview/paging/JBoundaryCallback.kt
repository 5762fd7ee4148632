package com.priredor.jhelpers.recyclerview.paging

import androidx.paging.PagedList
import com.priredor.jhelpers.extensions.coroutines.makeApiCall
import com.priredor.jhelpers.models.JError
import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList
import com.priredor.jhelpers.roomdatabase.JLocalRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Class to manage loading data from API
 * ** Only load paged data when it maybe needed**
 * Room tables that don't get observed should not be paged
 */
class JBoundaryCallback<T>(
    private val scope: CoroutineScope,
    private val repository: JLocalRepository<T>,
    private val doApiCall: (suspend (pageToRequest: Int) -> Response<EnvelopeList<T>>),
    private val onError: (jError: JError) -> Unit,
    private val onLoading: (Boolean) -> Unit = {},
    /**
     * Default page size number from backend.
     */
    private val defaultPageSize: Int = 10,
    initialPage: Int = 1
) : PagedList.BoundaryCallback<T>() {
    private var isRequestInProgress = false
    private var allPagesGrabbed = false
    private var pageToRequest = initialPage

    init {
        // Creating the callback starts the first request at once. With firstLoad set, a successful
        // response clears the table before the first page is inserted.
        requestAndSaveDate(true)
    }

    override fun onZeroItemsLoaded() {
        requestAndSaveDate()
    }

    /**
     * When we get to the last item in the list, try and pull new results
     */
    override fun onItemAtEndLoaded(itemAtEnd: T & Any) {
        requestAndSaveDate()
    }

    /**
     * Make API call to get the next results
     */
    private fun requestAndSaveDate(firstLoad: Boolean = false) {
        /** We already loading data or its past the API available query to avail */
        if (isRequestInProgress || allPagesGrabbed) return
        // This is set before launching so that a boundary callback arriving before the coroutine
        // runs returns early. Only the onLoading callback clears it.
        isRequestInProgress = true
        scope.launch {
            // This is read before the call, so the loading indicator is shown only when the table
            // was empty as the request began.
            val hasItems = repository.hasItems()

            makeApiCall(
                scope = this,
                apiCall = { doApiCall(pageToRequest) },
                onLoading = {
                    /**
                     * If database is not empty this shouldn't show if loading api items.
                     * The database already has its items ready to be displayed.
                     */
                    onLoading(hasItems.not() && it)
                    isRequestInProgress = it
                },
                onError = onError,
                onSuccess = {
                    /**
                     * Check page load item size against default item size
                     */
                    if (it?.data.orEmpty().isNotEmpty() && (it?.data?.size ?: 0) >= defaultPageSize) {
                        /* We have more pages to load */
                    } else {
                        /* This is the last page */
                        allPagesGrabbed = true
                    }

                    pageToRequest += 1 /* Increment the page to grab */

                    scope.launch {
                        // The delete completes before the insert, so old rows are gone before the
                        // first page is written.
                        if (firstLoad) repository.deleteAll()
                        if (it != null) repository.insertAll(it.data ?: listOf())
                    }
                }
            )
        }
    }
}
