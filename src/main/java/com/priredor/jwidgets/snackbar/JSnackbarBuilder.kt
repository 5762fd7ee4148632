/*
 * Gathers snackbar settings through DSL calls, each starting from a default, and passes them all
 * to JSnackbar.make when build is called. By default the snackbar is indefinite and has no icon,
 * and its action stays hidden because the action text is null.
 */
package com.priredor.jwidgets.snackbar

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.priredor.jwidgets.R
import com.priredor.jwidgets.annotations.JWidgetsDslBuilder

@JWidgetsDslBuilder
class JSnackbarBuilder(context: Context, private val view: View, private val text: CharSequence) {
    /**
     * Unless changed, the bar stays up until it is dismissed.
     */
    private var duration: JSnackbarDuration = JSnackbarDuration.INDEFINITE
    private var imageRes: Int? = null
    @DimenRes
    private var cornerRadiusRes: Int = R.dimen.jsnackbar_default_radius
    private var backgroundColor: Int = ContextCompat.getColor(context, R.color.cardview_dark_background)
    @DimenRes
    private var paddingRes: Int = R.dimen.jsnackbar_default_padding
    private var canSwipeDismiss: Boolean = true

    private var actionText: JSnackbarActionBuilder = JSnackbarActionBuilder(context).build()

    @JvmSynthetic
    fun duration(duration: () -> JSnackbarDuration) {
        this.duration = duration()
    }

    @JvmSynthetic
    fun imageRes(imageRes: () -> Int) {
        this.imageRes = imageRes()
    }

    @JvmSynthetic
    fun cornerRadiusRes(cornerRadiusRes: () -> Int) {
        this.cornerRadiusRes = cornerRadiusRes()
    }

    @JvmSynthetic
    fun backgroundColor(backgroundColor: () -> Int) {
        this.backgroundColor = backgroundColor()
    }

    @JvmSynthetic
    fun paddingRes(paddingRes: () -> Int) {
        this.paddingRes = paddingRes()
    }


    @JvmSynthetic
    fun canSwipeDismiss(canSwipeDismiss: () -> Boolean) {
        this.canSwipeDismiss = canSwipeDismiss()
    }

    @JvmSynthetic
    fun actionText(actionText: JSnackbarActionBuilder.() -> Unit) {
        // Applies the block to the existing action builder rather than a fresh one, so repeated
        // calls add to or overwrite earlier settings. The build result is the same instance and
        // needs no assignment.
        this.actionText.also(actionText).build()
    }

    /**
     * Each call runs make again, so every build inflates and returns a new snackbar; show is not
     * called here.
     */
    @JvmSynthetic
    fun build(): JSnackbar = JSnackbar.make(view, text, duration.duration, imageRes, backgroundColor,
        cornerRadiusRes, paddingRes, canSwipeDismiss, actionText
    )
}
