/*
 * Settings entry kinds that Gson maps to the annotated strings, such as "other_apps" for
 * OTHER_APPS, when reading or writing JSON.
 */
package com.priredor.jtemplateapp.enums

import com.google.gson.annotations.SerializedName

enum class SettingsItemType {
    @SerializedName("about")
    ABOUT,

    @SerializedName("terms")
    TERMS,

    @SerializedName("support")
    SUPPORT,

    @SerializedName("other_apps")
    OTHER_APPS,

    @SerializedName("rate")
    RATE,

    @SerializedName("buy")
    BUY,

    @SerializedName("login")
    LOGIN,

    @SerializedName("logout")
    LOGOUT
}
