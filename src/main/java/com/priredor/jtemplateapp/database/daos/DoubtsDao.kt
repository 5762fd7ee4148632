/*
 * Room DAO that reads doubts by id, as observed LiveData or one-shot suspend lists, and also
 * clears and counts them.
 */
package com.priredor.jtemplateapp.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.priredor.jhelpers.roomdatabase.GenericDao
import com.priredor.jtemplateapp.models.entities.Doubt

@Dao
interface DoubtsDao : GenericDao<Doubt> {

    /**
     * The LiveData holds null while no row has this id and emits again whenever the table changes.
     */
    @Query("select * from doubts where id = :id")
    fun getDoubt(id: Int): LiveData<Doubt?>

    @Query("select * from doubts")
    fun getDoubts(): LiveData<List<Doubt>>

    @Query("select * from doubts")
    suspend fun getDoubtsSuspend(): List<Doubt>

    @Query("delete from doubts")
    suspend fun deleteAll()

    @Query("select count(*) from doubts")
    suspend fun getItemCount(): Int
}
