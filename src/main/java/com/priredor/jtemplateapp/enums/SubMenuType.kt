/*
 * Submenu kinds, each tied to a fixed slug string.
 */
package com.priredor.jtemplateapp.enums

enum class SubMenuType(val slug: String) {
    HOST("menu-item-770"),
    HEALTH("menu-item-785"),
    SERVICES("menu-item-787"),
    TUTORIALS("menu-item-813"),
    TIPS("menu-item-817");

    companion object {
        fun fromSlug(slug:String): SubMenuType {
            // first throws NoSuchElementException if no constant has this exact slug.
            return values().first { it.slug == slug }
        }
    }
}
