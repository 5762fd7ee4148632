package com.priredor.jhelpers.roomdatabase

/**
 * Forwards writes to dao; queries, deleteAll and hasItems remain for subclasses.
 */
abstract class JLocalRepositoryImpl<T, D : GenericDao<T>> : JLocalRepository<T>
{
    /**
     * the data access object, to be instantiated at application level
     */
    abstract val dao: D


    override suspend fun insert(model: T) = dao.insert(model)

    override suspend fun insertAll(models: List<T>) = dao.insertAll(models)

    override suspend fun update(model: T) = dao.update(model)

    override suspend fun delete(model: T) = dao.delete(model)
}
