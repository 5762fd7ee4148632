/*
 * Inflates a caller-supplied view binding into the side menu's bottom layout and styles that
 * layout. Background and padding setters only store values, converting dp to pixels. For each
 * side, the last of the per-side or all-sides calls wins. build then inflates, replaces the
 * layout's content with the new root, applies the stored styling, makes the layout visible and
 * returns the binding typed as B.
 */
package com.priredor.jmenu.builders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.priredor.jmenu.extensions.convertDpToPixels
import com.priredor.jmenu.views.JSideNavigationView

class SideBottomLayout<B: ViewBinding>(
    private val menu: JSideNavigationView,
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
) {

    /**
     * Zero is a fully transparent ARGB color, so the layout shows no background unless a color
     * setter is called.
     */
    private var backgroundColor: Int = 0
    private val context = menu.context
    private var paddingStart: Int = context.convertDpToPixels(5)
    private var paddingTop: Int = context.convertDpToPixels(5)
    private var paddingEnd: Int = context.convertDpToPixels(5)
    private var paddingBottom: Int = context.convertDpToPixels(5)

    fun backgroundColor(color: () -> Int) {
        this.backgroundColor = color.invoke()
    }

    fun backgroundColorRes(colorRes: () -> Int) {
        this.backgroundColor = ContextCompat.getColor(context, colorRes.invoke())
    }

    fun paddingStart(paddingStart: () -> Int) {
        this.paddingStart = context.convertDpToPixels(paddingStart.invoke())
    }

    fun paddingTop(paddingTop: () -> Int) {
        this.paddingTop = context.convertDpToPixels(paddingTop.invoke())
    }

    fun paddingEnd(paddingEnd: () -> Int) {
        this.paddingEnd = context.convertDpToPixels(paddingEnd.invoke())
    }

    fun paddingBottom(paddingBottom: () -> Int) {
        this.paddingBottom = context.convertDpToPixels(paddingBottom.invoke())
    }

    /**
     * Overwrites all four sides, so a later per-side call can still adjust a single side.
     */
    fun padding(padding: () -> Int) {
        val paddingPixels = context.convertDpToPixels(padding.invoke())
        this.paddingStart = paddingPixels
        this.paddingTop = paddingPixels
        this.paddingEnd = paddingPixels
        this.paddingBottom = paddingPixels
    }

    fun paddingRes(paddingRes: () -> Int) {
        // The resource already yields pixels, so no dp conversion here
        val paddingPixels = context.resources.getDimensionPixelOffset(paddingRes.invoke())
        this.paddingStart = paddingPixels
        this.paddingTop = paddingPixels
        this.paddingEnd = paddingPixels
        this.paddingBottom = paddingPixels
    }

    /**
     * The cast is not checked at runtime because of erasure. If the lambda returns a binding other
     * than B, the ClassCastException appears where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun build(): B {
        val layoutInflater = LayoutInflater.from(context)
        return menu.binding.bottomLayoutSideMenuLl.let { layout ->
            bindingInflater.invoke(layoutInflater, layout, true).also {
                layout.setBackgroundColor(backgroundColor)
                layout.visibility = View.VISIBLE
                // If the inflater attached the root, this removes it too, so addView puts it back
                // and the layout ends up holding only the new root.
                layout.removeAllViews()
                layout.addView(it.root)
                layout.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
            }
        } as B
    }
}
