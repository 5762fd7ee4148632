/*
 * Room DAO for the questions table. It returns single rows by id and rows filtered or ordered by
 * menuId, and it also counts and clears them.
 */
package com.priredor.jtemplateapp.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.priredor.jhelpers.roomdatabase.GenericDao
import com.priredor.jtemplateapp.models.Question

@Dao
interface QuestionDao : GenericDao<Question> {

    @Query("select * from questions where id = :id")
    fun getQuestionById(id: Int): LiveData<Question?>

    /**
     * Returns a list of every question whose menuId equals the argument, which is empty when none
     * match.
     */
    @Query("select * from questions where menuId = :menuId")
    fun getQuestion(menuId: Int): LiveData<List<Question>>

    /**
     * Rows are sorted by menuId only, so SQLite decides the order within one menu.
     */
    @Query("select * from questions order by menuId")
    fun getQuestions(): LiveData<List<Question>>

    @Query("select * from questions order by menuId")
    suspend fun getItemsSuspend(): List<Question>

    @Query("delete from questions")
    suspend fun deleteAll()

    @Query("select count(*) from questions")
    suspend fun getItemCount(): Int
}
