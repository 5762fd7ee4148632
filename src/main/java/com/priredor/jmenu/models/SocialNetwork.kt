package com.priredor.jmenu.models

import com.priredor.jmenu.enums.SocialNetworkType

/**
 * A social network of the side menu's bottom strip; [icon] is the font icon of a CUSTOM one.
 */
data class SocialNetwork(
    val id: Int,
    val type: SocialNetworkType,
    val icon: String? = null
)
