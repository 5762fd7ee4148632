/*
 * Room DAO for the settings table, with reads by id or of all rows, a row count and an atomic
 * replace-all.
 */
package com.priredor.jtemplateapp.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.priredor.jhelpers.roomdatabase.GenericDao
import com.priredor.jtemplateapp.models.entities.SettingsItem

@Dao
interface SettingsItemDao : GenericDao<SettingsItem> {

    /**
     * Wrapped in a transaction, so deleteAll and insertAll commit together or not at all.
     */
    @Transaction
    suspend fun clearAndAddAll(settings: List<SettingsItem>) {
        deleteAll()
        insertAll(settings)
    }

    @Query("select * from settings where id = :id")
    fun getSettingsItem(id: Int): LiveData<SettingsItem?>

    /**
     * One-shot read with no ordering, so the row order is not guaranteed.
     */
    @Query("select * from settings")
    suspend fun getItemsSuspend(): List<SettingsItem>

    @Query("select * from settings")
    fun getSettings(): LiveData<List<SettingsItem>>

    @Query("delete from settings")
    suspend fun deleteAll()

    @Query("select count(*) from settings")
    suspend fun getItemCount(): Int
}
