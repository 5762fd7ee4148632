/*
 * Room entity for the doubts table, also filled by Gson from snake_case JSON.
 */
package com.priredor.jtemplateapp.models.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * articleId holds an article id as a plain nullable Int, with no foreign key declared.
 */
@Entity(tableName = "doubts")
data class Doubt(
    @PrimaryKey
    val id: Int,
    val question: String?,
    val answer: String?,
    @SerializedName("url_details")
    val urlDetails: String?,
    @SerializedName("article_id")
    val articleId: Int?
)
