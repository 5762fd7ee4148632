package com.priredor.jhelpers.roomdatabase

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface GenericDao<T>
{
    /**
     * insert a model
     *
     * @param model the model to be inserted
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(model: T): Long

    /**
     * insert a list of models
     *
     * @param models the models to be inserted
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(models: List<T>): List<Long>


    /**
     * update a model
     *
     * @param model the model to be updated
     */
    @Update
    suspend fun update(model: T): Int


    /**
     * delete a model
     *
     * @param model the model to be deleted
     */
    @Delete
    suspend fun delete(model: T): Int
}
