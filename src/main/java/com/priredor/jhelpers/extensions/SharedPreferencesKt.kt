/*
 * Reads and writes SharedPreferences through one generic pair of functions that pick the typed
 * getter or putter from the reified type T. Sets are matched on the runtime value instead, because
 * T::class only sees Set, and their elements are cast to String without a check.
 */
package com.priredor.jhelpers.extensions

import android.content.SharedPreferences

inline fun <reified T> SharedPreferences.get(key: String, defaultValue: T): T {
    @Suppress("UNCHECKED_CAST")
    return when {
        T::class == Boolean::class -> {
            getBoolean(key, defaultValue as Boolean) as T
        }
        T::class == Float::class -> {
            getFloat(key, defaultValue as Float) as T
        }
        T::class == Int::class -> {
            getInt(key, defaultValue as Int) as T
        }
        T::class == Long::class -> {
            getLong(key, defaultValue as Long) as T
        }
        T::class == String::class -> {
            getString(key, defaultValue as String) as T
        }
        defaultValue is Set<*> -> {
            getStringSet(key, defaultValue as Set<String>) as T
        }
        else -> {
            // Any other type is never read from storage; defaultValue comes back unchanged.
            defaultValue
        }
    }
}

inline fun <reified T> SharedPreferences.put(key: String, value: T) {
    val editor = edit()

    @Suppress("UNCHECKED_CAST")
    when {
        T::class == Boolean::class -> {
            editor.putBoolean(key, value as Boolean)
        }
        T::class == Float::class -> {
            editor.putFloat(key, value as Float)
        }
        T::class == Int::class -> {
            editor.putInt(key, value as Int)
        }
        T::class == Long::class -> {
            editor.putLong(key, value as Long)
        }
        T::class == String::class -> {
            editor.putString(key, value as String)
        }
        value is Set<*> -> {
            editor.putStringSet(key, value as Set<String>)
        }
    }
    // Changes are applied asynchronously; for an unmatched type the editor holds no change, but
    // apply still runs.
    editor.apply()
}
