/*
 * Room entity for the menuItems table that implements MenuItem, so stored rows can be passed
 * straight to the menu as items. Members marked override come from that interface, while type,
 * place and show are extra columns.
 */
package com.priredor.jtemplateapp.models.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.priredor.jmenu.enums.JMenuTypeface
import com.priredor.jmenu.models.MenuItem
import com.priredor.jtemplateapp.enums.MenuItemType

@Entity(tableName = "menuItems")
data class NavigationItem(
    @PrimaryKey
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
    /**
     * Ignore keeps typeFace out of the table; it is fixed to NORMAL rather than stored.
     */
    @Ignore
    override val typeFace: JMenuTypeface = JMenuTypeface.NORMAL
}
