package com.priredor.jmenu.extensions

val String?.removeImageExtension get() = this?.substring(0, this.length) ?: ""
