/*
 * Collects a snackbar action's label, text color, typeface and click callback through DSL calls.
 * Each value lambda runs once when its setter is called, while onClick is stored and runs later on
 * tap. The getters are hidden from Java callers.
 */
package com.priredor.jwidgets.snackbar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.priredor.jwidgets.annotations.JWidgetsDslBuilder

@JWidgetsDslBuilder
 class JSnackbarActionBuilder(context: Context) {
     @get:JvmSynthetic
    internal var text: String? = null

     @get:JvmSynthetic
     internal var textColor: Int = Color.WHITE

     @get:JvmSynthetic
     internal var typeface: Typeface = Typeface.DEFAULT

     @get:JvmSynthetic
     internal var onClick: ((View) -> Unit)? = null

     @JvmSynthetic
     fun text(text: () -> String) {
         this.text = text()
     }

     @JvmSynthetic
     fun textColor(textColor: () -> Int) {
         this.textColor = textColor()
     }

     @JvmSynthetic
     fun typeface(typeface: () -> Typeface) {
         this.typeface = typeface()
     }

     @JvmSynthetic
     fun onClick(onClick: (View) -> Unit) {
         this.onClick = onClick
     }

     /**
      * Returns the same instance, not a copy.
      */
     @JvmSynthetic
     internal fun build(): JSnackbarActionBuilder = this
 }
