/*
 * Reads the stored consent as LiveData from the Room DAO and writes updates on a background
 * coroutine.
 */
package com.priredor.jads.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import com.priredor.jads.database.AppDatabase
import com.priredor.jads.database.daos.JConsentDao
import com.priredor.jads.models.JConsent
import kotlinx.coroutines.launch

internal class JAdsViewModel(context: Context) : BaseViewModel() {

    private val dao: JConsentDao = AppDatabase.getInstance(context).jConsentDao()
    val consent: LiveData<JConsent?> = dao.getConsent()

    fun updateConsent(consent: JConsent, block: (success: Boolean) -> Unit = {}) {
        viewModelScope.launch {
            // The callback runs on a Default-dispatcher thread, and an insert result above zero
            // counts as success.
            block.invoke(dao.insert(consent) > 0)
        }
    }

}
