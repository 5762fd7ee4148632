package com.priredor.jmenu.models

import com.priredor.jmenu.enums.JMenuTypeface

/**
 * An item of the side or bottom menu; `icon` is a drawable name or an image URL.
 */
interface MenuItem {
    val id: Int
    val title: String?
    val icon: String?
    val textColorHex: String?
    val selectable: Boolean?
    val typeFace: JMenuTypeface?
}
