/*
 * Forwards JLocalRepositoryImpl operations on NavigationItem to NavigationItemDao, whose method
 * names differ from the other DAOs, such as getMenuItem, getMenuItems and getMenusSuspend.
 */
package com.priredor.jtemplateapp.database.repositories

import androidx.lifecycle.LiveData
import com.priredor.jhelpers.roomdatabase.JLocalRepositoryImpl
import com.priredor.jtemplateapp.database.daos.NavigationItemDao
import com.priredor.jtemplateapp.extensions.database
import com.priredor.jtemplateapp.models.entities.NavigationItem

class NavigationItemRepository: JLocalRepositoryImpl<NavigationItem, NavigationItemDao>() {

    /**
     * The getter runs on every access, so this object holds no DAO reference of its own.
     */
    override val dao: NavigationItemDao get() = database.navigationItemsDao()

    override suspend fun delete(model: NavigationItem): Int = dao.delete(model)

    override fun getItem(id: Int): LiveData<NavigationItem?> = dao.getMenuItem(id)

    override fun getItems(): LiveData<List<NavigationItem>> = dao.getMenuItems()

    override suspend fun insert(model: NavigationItem): Long = dao.insert(model)
    override suspend fun insertAll(models: List<NavigationItem>) = dao.insertAll(models)

    override suspend fun update(model: NavigationItem): Int = dao.update(model)

    override suspend fun deleteAll() {
        dao.deleteAll()
    }

    override suspend fun getItemsSuspend(): List<NavigationItem> = dao.getMenusSuspend()

    /**
     * Counts through getNumberItems rather than getItemCount; a count of zero yields false, and
     * any positive count yields true.
     */
    override suspend fun hasItems(): Boolean = dao.getNumberItems() > 0
}
