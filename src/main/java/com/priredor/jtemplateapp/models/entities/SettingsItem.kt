package com.priredor.jtemplateapp.models.entities

import com.google.gson.annotations.SerializedName
import com.priredor.jtemplateapp.enums.SettingsItemType

data class SettingsItem(
    val id: String,
    val title: String,
    @SerializedName("link_content")
    val linkContent: String?,
    val subtitle: String?,
    val type: SettingsItemType?,
    val position: Int?
)
