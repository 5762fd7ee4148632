package com.priredor.jhelpers.extensions

import org.json.JSONArray

/**
 * Passes each index from 0 to length minus one to action; a null array runs nothing.
 */
inline fun JSONArray?.foreach(action: (Int) -> Unit) {
    if (this != null)
        for (i in 0 until this.length()) {
            action(i)
        }
}
