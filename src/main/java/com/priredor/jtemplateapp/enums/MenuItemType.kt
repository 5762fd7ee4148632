/*
 * Menu entry kinds, read from and written to JSON by Gson as the lowercase string in each
 * constant's annotation.
 */
package com.priredor.jtemplateapp.enums

import com.google.gson.annotations.SerializedName

enum class MenuItemType {
    @SerializedName("home")
    HOME,

    @SerializedName("login")
    LOGIN,

    @SerializedName("doubts")
    DOUBTS,

    @SerializedName("services")
    SERVICES,

    @SerializedName("tutorials")
    TUTORIALS,

    @SerializedName("tips")
    TIPS,

    @SerializedName("settings")
    SETTINGS,

    @SerializedName("logout")
    LOGOUT
}
