/*
 * A singleton PagedList.Config.Builder callback that makes no calls on the builder, so its
 * existing settings are left unchanged.
 */
package com.priredor.jhelpers.extensions.coroutines

import androidx.paging.PagedList

internal object AsyncCoroutinesMakeApiPlusDatabasePagingCallClosure3: (PagedList.Config.Builder) -> Unit {
    override fun invoke(builder: PagedList.Config.Builder) {}
}
