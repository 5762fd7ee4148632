/*
 * Routes each JLocalRepositoryImpl operation on Article to ArticlesDao. It offers the same data
 * three ways: as LiveData to observe, through suspend calls for coroutines, and as a paging
 * DataSource.Factory.
 */
package com.priredor.jtemplateapp.database.repositories

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.priredor.jhelpers.roomdatabase.JLocalRepositoryImpl
import com.priredor.jtemplateapp.database.daos.ArticlesDao
import com.priredor.jtemplateapp.extensions.database
import com.priredor.jtemplateapp.models.entities.Article

class ArticlesRepository: JLocalRepositoryImpl<Article, ArticlesDao>() {

    /**
     * This is a getter, not a stored field, so every call below asks database for the DAO again.
     */
    override val dao: ArticlesDao get() = database.articlesDao()

    override suspend fun delete(model: Article): Int = dao.delete(model)

    override fun getItem(id: Int): LiveData<Article?> = dao.getArticle(id)

    override fun getItems(): LiveData<List<Article>> = dao.getArticlesLive()

    override suspend fun insert(model: Article): Long = dao.insert(model)
    override suspend fun getItemSuspend(id: Int): Article? = dao.getArticleSuspend(id)
    override suspend fun insertAll(models: List<Article>) = dao.insertAll(models)

    override suspend fun update(model: Article): Int = dao.update(model)

    /**
     * True only when the DAO's count is above zero; an empty table gives false.
     */
    override suspend fun hasItems(): Boolean = dao.getItemCount() > 0

    /**
     * Paging builds pages of Article from this factory instead of loading the whole list at once.
     */
    override fun getItemsDataSource(): DataSource.Factory<Int, Article> = dao.getArticles()

    override suspend fun deleteAll() {
        dao.deleteAll()
    }

    override suspend fun getItemsSuspend(): List<Article> = dao.getArticlesSuspend()
}
