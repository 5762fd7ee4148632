package com.priredor.jhelpers.extensions

import org.json.JSONObject

/** The int under [name], or null when it is absent or not a number. */
fun JSONObject.getIntOrNull(name: String): Int? = if (has(name)) optString(name).toIntOrNull() else null

/** The string under [name], or null when it is absent or null. */
fun JSONObject.getStringOrNull(name: String): String? = if (has(name) && !isNull(name)) optString(name) else null
