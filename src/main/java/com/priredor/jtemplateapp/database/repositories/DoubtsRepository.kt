/*
 * Adapts JLocalRepositoryImpl for Doubt by forwarding every call to DoubtsDao. Reads come back as
 * LiveData to observe or through suspend functions, and writes are suspend functions that must be
 * called from a coroutine.
 */
package com.priredor.jtemplateapp.database.repositories

import androidx.lifecycle.LiveData
import com.priredor.jhelpers.roomdatabase.JLocalRepositoryImpl
import com.priredor.jtemplateapp.database.daos.DoubtsDao
import com.priredor.jtemplateapp.extensions.database
import com.priredor.jtemplateapp.models.entities.Doubt

class DoubtsRepository: JLocalRepositoryImpl<Doubt, DoubtsDao>() {

    /**
     * Recomputed on each access through the getter, so each method fetches the DAO from database
     * when it runs.
     */
    override val dao: DoubtsDao get() = database.doubtsDao()

    override suspend fun delete(model: Doubt): Int = dao.delete(model)

    override fun getItem(id: Int): LiveData<Doubt?> = dao.getDoubt(id)

    override fun getItems(): LiveData<List<Doubt>> = dao.getDoubts()

    override suspend fun insert(model: Doubt): Long = dao.insert(model)

    override suspend fun insertAll(models: List<Doubt>) = dao.insertAll(models)

    override suspend fun update(model: Doubt): Int = dao.update(model)

    override suspend fun getItemsSuspend(): List<Doubt> = dao.getDoubtsSuspend()

    override suspend fun deleteAll() {
        dao.deleteAll()
    }

    override suspend fun hasItems(): Boolean = dao.getItemCount() > 0
}
