/*
 * Room entity for the settings table, also mapped from JSON by Gson.
 */
package com.priredor.jtemplateapp.models.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.priredor.jtemplateapp.enums.SettingsItemType

/**
 * Unlike the other entities here, the primary key is a String, and title is also non-null.
 */
@Entity(tableName = "settings")
data class SettingsItem(
    @PrimaryKey
    val id: String,
    val title: String,
    @SerializedName("link_content")
    val linkContent: String?,
    val subtitle: String?,
    val type: SettingsItemType?,
    val position: Int?
)
