/*
 * Forwards JLocalRepositoryImpl operations on Question to QuestionDao. It also adds
 * getQuestions(menuId), which returns a filtered LiveData list alongside the unfiltered getItems.
 */
package com.priredor.jtemplateapp.database.repositories

import androidx.lifecycle.LiveData
import com.priredor.jhelpers.roomdatabase.JLocalRepositoryImpl
import com.priredor.jtemplateapp.database.daos.QuestionDao
import com.priredor.jtemplateapp.extensions.database
import com.priredor.jtemplateapp.models.Question

class QuestionsRepository: JLocalRepositoryImpl<Question, QuestionDao>() {

    /**
     * Resolved through database on every access because it is a getter.
     */
    override val dao: QuestionDao get() = database.questionDao()

    override suspend fun delete(model: Question): Int = dao.delete(model)

    override fun getItem(id: Int): LiveData<Question?> = dao.getQuestionById(id)

    override fun getItems(): LiveData<List<Question>> = dao.getQuestions()

    override suspend fun insert(model: Question): Long = dao.insert(model)

    override suspend fun insertAll(models: List<Question>) = dao.insertAll(models)

    override suspend fun update(model: Question): Int = dao.update(model)

    /**
     * Not part of the base contract, so callers must hold a QuestionsRepository rather than the
     * base type to reach it; menuId is passed straight to dao.getQuestion.
     */
    fun getQuestions(menuId: Int): LiveData<List<Question>> = dao.getQuestion(menuId)

    override suspend fun deleteAll() {
        dao.deleteAll()
    }

    override suspend fun getItemsSuspend(): List<Question> = dao.getItemsSuspend()

    override suspend fun hasItems(): Boolean = dao.getItemCount() > 0
}
