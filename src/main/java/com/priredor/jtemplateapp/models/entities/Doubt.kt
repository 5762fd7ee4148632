package com.priredor.jtemplateapp.models.entities

import com.google.gson.annotations.SerializedName

data class Doubt(
    val id: Int,
    val question: String?,
    val answer: String?,
    @SerializedName("url_details")
    val urlDetails: String?,
    @SerializedName("article_id")
    val articleId: Int?
)
