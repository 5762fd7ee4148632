/*
 * Room queries on the consent_model table: observe its row as LiveData (null when the table is
 * empty), upsert with REPLACE returning the rowid, or clear the table.
 */
package com.priredor.jads.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.priredor.jads.models.JConsent

@Dao
internal interface JConsentDao {
    @Query("Select * from consent_model")
    fun getConsent(): LiveData<JConsent?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(consent: JConsent): Long

    @Query("Delete from consent_model")
    fun deleteAll()
}
