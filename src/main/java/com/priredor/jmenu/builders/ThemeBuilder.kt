/*
 * Applies a selection color, image tinting and a divider choice to a menu adapter, and manages one
 * DividerItemDecoration on an optional RecyclerView. build returns early when there is no adapter.
 * Otherwise it swaps the previous decoration for a fresh one, which is attached only when
 * showDivider is true.
 */
package com.priredor.jmenu.builders

import android.graphics.Color
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jmenu.adapters.AdapterRecyclerViewMenu
import com.priredor.jmenu.adapters.AdapterSide
import com.priredor.jmenu.annotations.JMenuMarker
import com.priredor.jmenu.models.MenuItem

@JMenuMarker
class ThemeBuilder(
    private val adapter: AdapterRecyclerViewMenu<MenuItem>?,
    private val recyclerView: RecyclerView? = null,
) {

    /*Default values*/
    internal var selectedColor = Color.BLACK
    internal var changeImageColor = false
    internal var showDivider = false

    /** The divider this builder added last, removed again when it builds anew. */
    private var decoration: DividerItemDecoration? = null

    fun selectedColor(selectedColor: () -> Int) {
        this.selectedColor = selectedColor.invoke()
    }

    fun changeImageColor(changeImageColor: () -> Boolean) {
        this.changeImageColor = changeImageColor.invoke()
    }

    fun showDivider(showDivider: () -> Boolean) {
        this.showDivider = showDivider.invoke()
    }

    internal fun build() {
        // apply returns the adapter itself, so the ?: return fires only when adapter is null and
        // skips the divider work as well.
        adapter?.apply {
            this.selectedColor = this@ThemeBuilder.selectedColor
            this.changeImageColor = this@ThemeBuilder.changeImageColor
        } ?: return
        (adapter as? AdapterSide)?.apply {
            this.withDivider = this@ThemeBuilder.showDivider
        }

        // Removing the decoration added by the previous build keeps repeated builds from stacking
        // dividers.
        decoration?.let { recyclerView?.removeItemDecoration(it) }
        decoration = recyclerView?.let {
            DividerItemDecoration(it.context, RecyclerView.HORIZONTAL)
        }
        decoration?.let {
            if (showDivider) {
                recyclerView?.addItemDecoration(it)
            } else {
                recyclerView?.removeItemDecoration(it)
            }
        }
    }
}
