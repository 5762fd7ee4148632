package com.priredor.jhelpers.extensions.coroutines

import androidx.paging.PagedList

// Default paging config block; leaves the builder unchanged.
internal object AsyncCoroutinesMakeDbPagingCallClosure : (PagedList.Config.Builder) -> Unit {
    /**
     * Being an object, this no-op is shared instead of allocated per call.
     */
    override fun invoke(builder: PagedList.Config.Builder) {
    }
}
