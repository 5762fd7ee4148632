/*
 * Room DAO for the articles table. It offers lookups by id and newest-first listings as LiveData,
 * suspend lists or a paging DataSource, plus a replace-all write.
 */
package com.priredor.jtemplateapp.database.daos

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.priredor.jhelpers.roomdatabase.GenericDao
import com.priredor.jtemplateapp.models.entities.Article

@Dao
interface ArticlesDao : GenericDao<Article> {

    /**
     * The delete and insert run in one transaction, so observers never see the empty table and a
     * failed insert restores the old rows.
     */
    @Transaction
    suspend fun insertArticles(articles: List<Article>) {
        deleteAll()
        insertAll(articles)
    }

    @Query("select * from articles where id = :id")
    fun getArticle(id: Int): LiveData<Article?>

    @Query("select * from articles where id = :id")
    suspend fun getArticleSuspend(id: Int): Article?

    @Query("select * from articles order by id desc")
    suspend fun getArticlesSuspend(): List<Article>

    @Query("select * from articles order by id desc")
    fun getArticlesLive(): LiveData<List<Article>>

    /**
     * Paging source ordered by id descending, for paged list screens.
     */
    @Query("select * from articles order by id desc")
    fun getArticles(): DataSource.Factory<Int, Article>

    @Query("delete from articles")
    suspend fun deleteAll()

    @Query("select count(*) from articles")
    suspend fun getItemCount(): Int
}
