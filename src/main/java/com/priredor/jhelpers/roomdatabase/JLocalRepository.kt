package com.priredor.jhelpers.roomdatabase

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.priredor.jhelpers.exceptions.JHelpersException

/**
 * Bodies that throw JHelpersException are optional; implementers must override only what callers
 * use. Members without a body must always be implemented.
 */
interface JLocalRepository<T>
{
    /**
     * Hit local database for items
     *
     * @return Live data of items [List] of [T]
     * @throws JHelpersException if not implemented
     */
    fun getItems(): LiveData<List<T>> { throw JHelpersException("'getItems()' Must be implemented") }

    fun getItemsDataSource(): DataSource.Factory<Int, T> { throw JHelpersException("'getItemsDataSource()' Must be implemented") }

    suspend fun getItemsSuspend(): List<T>


    /**
     * Hit local database for item
     *
     * @param id id of the item as required to hit the local-database
     * @return Live data of the item [T]
     * @throws JHelpersException if not implemented
     */
    fun getItem(id: Int): LiveData<T?> { throw JHelpersException("'getItem(id)' Must be implemented") }

    suspend fun getItemSuspend(id: Int): T? { throw JHelpersException("'getItemSuspend(id)' Must be implemented") }


    /**
     * insert new item into local database
     *
     * @param model item to be inserted
     * @return result of insertion [Long]
     */
    suspend fun insert(model: T): Long

    /**
     * insert new item into local database
     *
     * @param models item list to be inserted
     * @return result of insertion [List] of [Long]
     */
    suspend fun insertAll(models: List<T>): List<Long>


    /**
     * delete all entities from local database
     */
    suspend fun deleteAll()

    /**
     * delete a particular item from local database
     *
     * @param model item to be deleted
     * @return result of deletion [Int]
     */
    suspend fun delete(model: T): Int


    /**
     * update a particular item from local database
     *
     * @param model item to be updated
     * @return result of the update [Int]
     */
    suspend fun update(model: T): Int


    /**
     * check if the database has any items at the moment
     *
     * @return result of the operation [Boolean]
     */
    suspend fun hasItems(): Boolean


    /**
     * deleteAll runs before insert, so afterwards only the given model remains.
     */
    suspend fun replace(model: T) { deleteAll(); insert(model) }

    /**
     * An empty list leaves the storage with no items.
     */
    suspend fun replace(models: List<T>) { deleteAll(); insertAll(models) }
}
