/*
 * Holds the resource ids for a floating action button's icon, icon tint, background tint and
 * ripple, and applies them to the button when build is called.
 */
package com.priredor.jwidgets.jfab

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.priredor.jwidgets.R
import com.priredor.jwidgets.annotations.JWidgetsDslBuilder

/**
 * Values change only through the lambda-taking setters, and each lambda runs at once. Defaults
 * depend on isMini. State persists between build calls, so a later build reapplies earlier
 * choices.
 */
@JWidgetsDslBuilder
class JFabBuilder(
    private val fab: FloatingActionButton,
    private val context: Context,
    isMini: Boolean = false
) {

    internal var src = R.drawable.ic_action_add
        private set

    internal var tintColorRes = if (isMini) R.color.jwidgets_black else R.color.jwidgets_white
        private set

    internal var backgroundTintColorRes =
        if (isMini) R.color.jwidgets_gray else R.color.design_default_color_primary
        private set

    internal var rippleColorRes = R.color.jwidgets_white
        private set

    fun src(src: () -> Int) {
        this.src = src()
    }

    fun tintColorRes(tintColorRes: () -> Int) {
        this.tintColorRes = tintColorRes()
    }

    fun backgroundTintColorRes(backgroundTintColorRes: () -> Int) {
        this.backgroundTintColorRes = backgroundTintColorRes()
    }

    fun rippleColorRes(rippleColorRes: () -> Int) {
        this.rippleColorRes = rippleColorRes()
    }

    /**
     * Use to create the main JFab configuration
     */
    fun build() {
        fab.apply {
            // All three color fields hold color resource ids, resolved here through the context.
            // setColorFilter then tints the icon set just before it.
            setRippleColor(ContextCompat.getColor(context, rippleColorRes))

            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, backgroundTintColorRes))

            setImageResource(src)

            setColorFilter(ContextCompat.getColor(context, tintColorRes))
        }
    }

}
