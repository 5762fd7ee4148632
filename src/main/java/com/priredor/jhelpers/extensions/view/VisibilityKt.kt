package com.priredor.jhelpers.extensions.view

import android.view.View

/** This visibility as a boolean: true when visible (or, with [asGone], when gone). */
fun Int.toBool(asGone: Boolean = false): Boolean = this == if (asGone) View.GONE else View.VISIBLE

/** VISIBLE for true, GONE for false. */
fun Boolean.toGone(): Int = if (this) View.VISIBLE else View.GONE
