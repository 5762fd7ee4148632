/*
 * Defines a Room entity stored in the articles table that also serves as a Gson target.
 * SerializedName maps snake_case JSON keys such as num_comments onto the camelCase properties,
 * while unannotated properties use their own names.
 */
package com.priredor.jtemplateapp.models.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.priredor.jtemplateapp.models.Comment

/**
 * Only id is non-null, and as the primary key it makes each row unique per article id; every other
 * field is nullable.
 */
@Entity(tableName = "articles")
data class Article(
    @PrimaryKey
    val id: Int,
    @SerializedName("logo")
    val logoUrl: String?,
    @SerializedName("url_details")
    val detailsUrl: String?,
    val title: String?,
    val date: String?,
    val author: String?,
    @SerializedName("num_comments")
    val numberComments: Int?,
    @SerializedName("short_description")
    val shortDescription: String?,
    @SerializedName("html_content")
    val htmlContent: String?,
    @SerializedName("backdrop_image")
    val backdropImage: String?,
    val comments: List<Comment>?,
    @SerializedName("date_timestamp")
    val dateTimestamp: Long?
)
