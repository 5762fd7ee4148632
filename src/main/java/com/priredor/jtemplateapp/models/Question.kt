/*
 * A Room row of table questions keyed by id; Gson maps article_id and menu_id to articleId and
 * menuId.
 */
package com.priredor.jtemplateapp.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "questions")
data class Question(
    @PrimaryKey
    val id: Int,
    val title: String?,
    @SerializedName("article_id")
    val articleId: Int?,
    @SerializedName("menu_id")
    val menuId: Int?
)
