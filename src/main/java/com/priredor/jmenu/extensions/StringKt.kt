/*
 * Drops the last dot and what follows, so "a.b.png" gives "a.b"; null gives an empty string.
 */
package com.priredor.jmenu.extensions

val String?.removeImageExtension get() = this?.substringBeforeLast(".") ?: ""
