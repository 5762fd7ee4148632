/*
 * DSL builder for JToast: each setter takes a lambda, runs it at once and stores the result, and
 * build() passes every stored value to the JToast constructor. The defaults give a short bottom
 * toast with no image and library radius and colour resources.
 */
package com.priredor.jwidgets.toast

import android.content.Context
import androidx.core.content.ContextCompat
import com.priredor.jwidgets.R
import com.priredor.jwidgets.annotations.JWidgetsDslBuilder

@JWidgetsDslBuilder
class JToastBuilder(
    private val context: Context,
    private val text: String?
) {
    private var imageRes: Int? = null
    private var duration: JToastDuration = JToastDuration.SHORT
    private var gravity: JToastGravity = JToastGravity.BOTTOM
    private var cornerRadiusRes = R.dimen.jtoast_default_radius
    /**
     * Resource colours are turned into colour ints when the builder is created. backgroundColor
     * and backgroundColorRes both write this one field, so the last call wins.
     */
    private var backgroundColor: Int = ContextCompat.getColor(context, R.color.cardview_dark_background)
    private var textColor: Int = ContextCompat.getColor(context, R.color.jtoast_text_default)

    fun duration(duration: () -> JToastDuration) {
        this.duration = duration()
    }

    /**
     * A lambda that returns null clears an image set earlier.
     */
    fun imageRes(imageRes: () -> Int?) {
        this.imageRes = imageRes()
    }

    fun gravity(gravity: () -> JToastGravity) {
        this.gravity = gravity()
    }

    fun cornerRadiusRes(cornerRadiusRes: () -> Int) {
        this.cornerRadiusRes = cornerRadiusRes()
    }

    fun backgroundColor(backgroundColor: () -> Int) {
        this.backgroundColor = backgroundColor()
    }

    fun backgroundColorRes(backgroundColorRes: () -> Int) {
        this.backgroundColor = ContextCompat.getColor(context, backgroundColorRes())
    }

    fun textColor(textColor: () -> Int) {
        this.textColor = textColor()
    }

    fun textColorRes(textColorRes: () -> Int) {
        this.textColor = ContextCompat.getColor(context, textColorRes())
    }

    /**
     * Each call makes a new JToast and Toast, and the builder keeps no reference to them.
     */
    fun build(): JToast {
        return JToast(
            context = context,
            duration = this.duration,
            text = this.text,
            imageRes = this.imageRes,
            gravity = this.gravity,
            cornerRadiusRes = this.cornerRadiusRes,
            backgroundColor = this.backgroundColor,
            textColor = this.textColor
        )
    }
}
