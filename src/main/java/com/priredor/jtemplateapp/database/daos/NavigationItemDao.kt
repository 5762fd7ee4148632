/*
 * Room DAO for the menuItems table, with observed and one-shot reads, a row count and an atomic
 * replace-all.
 */
package com.priredor.jtemplateapp.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.priredor.jhelpers.roomdatabase.GenericDao
import com.priredor.jtemplateapp.models.entities.NavigationItem

@Dao
interface NavigationItemDao : GenericDao<NavigationItem> {

    /**
     * This runs as one transaction, so a failing insert rolls the delete back and readers never
     * see an empty menu.
     */
    @Transaction
    suspend fun clearAndAddAll(items: List<NavigationItem>): List<Long> {
        deleteAll()
        // Passes through the Long list from insertAll, with one entry per inserted item.
        return insertAll(items)
    }

    @Query("select * from menuItems where id = :id")
    fun getMenuItem(id: Int): LiveData<NavigationItem?>

    @Query("select * from menuItems")
    fun getMenuItems(): LiveData<List<NavigationItem>>

    @Query("select * from menuItems")
    suspend fun getMenusSuspend(): List<NavigationItem>

    @Query("delete from menuItems")
    suspend fun deleteAll()

    @Query("select count(*) from menuItems")
    suspend fun getNumberItems(): Int
}
