package com.priredor.jhelpers.extensions.gson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

val gson: Gson = Gson()

/** Parses [json] into a [T], generic types included. */
inline fun <reified T> Gson.fromJsonTypeToken(json: String?): T = fromJson(json, object : TypeToken<T>() {}.type)

/** Parses a JSON array into an array of [T]. */
inline fun <reified T> Gson.fromJsonTypeTokenArray(json: String?): Array<T> = fromJson(json, object : TypeToken<Array<T>>() {}.type)
