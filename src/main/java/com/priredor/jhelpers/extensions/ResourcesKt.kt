/*
 * Resolves a resource into a new TypedValue, following references because resolveRefs is true.
 */
package com.priredor.jhelpers.extensions

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.IdRes

fun Resources.getValue(@IdRes valueId: Int) = TypedValue().apply {
    getValue(valueId, this, true)
}
