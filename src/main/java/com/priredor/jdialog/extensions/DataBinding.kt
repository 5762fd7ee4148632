/*
 * Exposes the Context of the view binding's root view.
 */
package com.priredor.jdialog.extensions

import androidx.viewbinding.ViewBinding

val ViewBinding.context
    get() = this.root.context
