package com.priredor.jtemplateapp.models.entities

import com.google.gson.annotations.SerializedName
import com.priredor.jmenu.enums.JMenuTypeface
import com.priredor.jmenu.models.MenuItem
import com.priredor.jtemplateapp.enums.MenuItemType

data class NavigationItem(
    override val id: Int,
    @SerializedName("image_name")
    override val icon: String?,
    override val title: String?,
    val type: MenuItemType?,
    val place: Int?,
    override val selectable: Boolean?,
    @SerializedName("text_color_hex")
    override val textColorHex: String?,
    val show: Boolean?
) : MenuItem {
    override val typeFace: JMenuTypeface = JMenuTypeface.NORMAL
}
