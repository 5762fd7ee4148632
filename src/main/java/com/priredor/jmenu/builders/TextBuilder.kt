/*
 * Holds two text colors and a show-text flag set through the DSL. build copies them onto the menu
 * adapter and rebinds it, and it does nothing when the adapter is null.
 */
package com.priredor.jmenu.builders

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.priredor.jmenu.adapters.AdapterBottom
import com.priredor.jmenu.adapters.AdapterRecyclerViewMenu
import com.priredor.jmenu.annotations.JMenuMarker
import com.priredor.jmenu.models.MenuItem

@JMenuMarker
class TextBuilder(
    private val context: Context,
    private val adapter: AdapterRecyclerViewMenu<MenuItem>?
) {

    /*Default values*/
    internal var textSelectedColor = Color.WHITE
    internal var textNotSelectedColor = Color.WHITE
    /**
     * Both colors default to white, so selected and unselected text look the same until a color
     * setter is called.
     */
    internal var showText = true

    fun textSelectedColor(textSelectedColor: () -> Int) {
        this.textSelectedColor = textSelectedColor.invoke()
    }

    fun textSelectedColorRes(textSelectedColorRes: () -> Int) {
        this.textSelectedColor = ContextCompat.getColor(context, textSelectedColorRes.invoke())
    }

    fun textNotSelectedColor(textNotSelectedColor: () -> Int) {
        this.textNotSelectedColor = textNotSelectedColor.invoke()
    }

    fun textNotSelectedColorRes(textNotSelectedColorRes: () -> Int) {
        this.textNotSelectedColor = ContextCompat.getColor(context, textNotSelectedColorRes.invoke())
    }

    fun showText(showText: () -> Boolean) {
        this.showText = showText.invoke()
    }

    internal fun build() {
        adapter?.apply {
            this.textSelectedColor = this@TextBuilder.textSelectedColor
            this.textNotSelectedColor = this@TextBuilder.textNotSelectedColor
            (this as? AdapterBottom)?.showText = this@TextBuilder.showText
            // showText is applied only when the adapter is an AdapterBottom and is ignored for
            // other adapters. The rebind makes rows already on screen pick up the new values.
            this.notifyDataSetChanged()
        }
    }
}
