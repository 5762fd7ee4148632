/*
 * Declares the REST endpoints, as Retrofit suspend functions, that the app calls for menus,
 * settings, the about page, questions, doubts and articles, plus a form post for article comments.
 * Each call returns the raw Retrofit Response, so HTTP errors do not throw and callers must check
 * isSuccessful and the body themselves. List endpoints wrap their items in EnvelopeList. Article
 * listing and search are paged through the page query parameter.
 */
package com.priredor.jtemplateapp.api

import com.priredor.jhelpers.retrofit.RetrofitApiService
import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList
import com.priredor.jtemplateapp.models.About
import com.priredor.jtemplateapp.models.GenericResponse
import com.priredor.jtemplateapp.models.Question
import com.priredor.jtemplateapp.models.entities.Article
import com.priredor.jtemplateapp.models.entities.Doubt
import com.priredor.jtemplateapp.models.entities.NavigationItem
import com.priredor.jtemplateapp.models.entities.SettingsItem

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Service : RetrofitApiService {

    // Navigation.
    @GET("api/menus")
    suspend fun getMenus(): Response<EnvelopeList<NavigationItem>>

    // About.
    @GET("api/settings/about")
    suspend fun getAbout(): Response<About>

    // Settings.
    @GET("api/settings")
    suspend fun getSettings(): Response<EnvelopeList<SettingsItem>>

    // Questions.
    @GET("api/questions")
    suspend fun getQuestions(
        @Query("menu_id") menuId: Int
    ): Response<EnvelopeList<Question>>

    // Doubts.
    @GET("api/doubts")
    suspend fun getDoubts(
    ): Response<EnvelopeList<Doubt>>

    // Articles.
    @GET("api/articles")
    suspend fun getArticles(
        @Query("page") page: Int
    ): Response<EnvelopeList<Article>>

    /**
     * The id is substituted into the path, so id 7 requests api/articles/7.
     */
    @GET("api/articles/{id}")
    suspend fun getArticle(
        @Path("id") id: Int
    ): Response<Article>

    /**
     * Retrofit URL-encodes the key into the path segment and sends paging as a query, so key cat
     * with page 2 requests api/articles/search/cat?page=2.
     */
    @GET("api/articles/search/{key}")
    suspend fun searchArticles(
        @Path("key") key: String,
        @Query("page") page: Int
    ): Response<EnvelopeList<Article>>

    // Article Comments.
    @FormUrlEncoded
    @POST("api/articles/comments")
    suspend fun insertComment(
        @Field("id") id: Int,
        @Field("author") name: String,
        @Field("email") email: String,
        @Field("comment") comment: String
    ): Response<GenericResponse>
}
