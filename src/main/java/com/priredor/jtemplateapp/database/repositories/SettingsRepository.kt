/*
 * Forwards JLocalRepositoryImpl operations on SettingsItem to SettingsItemDao. getItem and
 * getItems return observable LiveData, while writes, counting and one-shot list reads are suspend
 * functions.
 */
package com.priredor.jtemplateapp.database.repositories

import androidx.lifecycle.LiveData
import com.priredor.jhelpers.roomdatabase.JLocalRepositoryImpl
import com.priredor.jtemplateapp.database.daos.SettingsItemDao
import com.priredor.jtemplateapp.extensions.database
import com.priredor.jtemplateapp.models.entities.SettingsItem

class SettingsRepository: JLocalRepositoryImpl<SettingsItem, SettingsItemDao>() {

    /**
     * Getter, so the DAO is fetched from database on each use rather than stored.
     */
    override val dao: SettingsItemDao get() = database.settingsItemDao()

    override suspend fun delete(model: SettingsItem): Int = dao.delete(model)

    override fun getItem(id: Int): LiveData<SettingsItem?> = dao.getSettingsItem(id)

    override fun getItems(): LiveData<List<SettingsItem>> = dao.getSettings()

    override suspend fun insert(model: SettingsItem): Long = dao.insert(model)

    override suspend fun insertAll(models: List<SettingsItem>) = dao.insertAll(models)

    override suspend fun update(model: SettingsItem): Int = dao.update(model)

    override suspend fun getItemsSuspend(): List<SettingsItem> = dao.getItemsSuspend()

    override suspend fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * Zero rows gives false; one or more gives true.
     */
    override suspend fun hasItems(): Boolean = dao.getItemCount() > 0
}
