/*
 * Base view for the menu: subclasses supply the view binding, the adapter and the text, theme and
 * indicator builders. Items, selected position and the click listener are stored in the adapter,
 * and their getters read them back from it. Setting items on a bottom navigation view in animation
 * mode also rebuilds the indicator. The theme, text and indicator functions run the caller's
 * settings on a builder, then build it.
 */
package com.priredor.jmenu.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.priredor.jmenu.adapters.AdapterRecyclerViewMenu
import com.priredor.jmenu.builders.IndicatorBuilder
import com.priredor.jmenu.builders.TextBuilder
import com.priredor.jmenu.builders.ThemeBuilder
import com.priredor.jmenu.enums.BottomMenuSelectionMode
import com.priredor.jmenu.extensions.displayMetrics
import com.priredor.jmenu.models.MenuItem

abstract class JNavigationView<B: ViewBinding> @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attributeSet, defStyleAttr) {
    //View
    internal val binding: B by lazy {
        // Inflated on first access and attached to this view.
        bindingInflater(LayoutInflater.from(context), this, true)
    }
    abstract fun bindingInflater(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): B

    protected abstract val adapter: AdapterRecyclerViewMenu<MenuItem>
    var items: List<MenuItem> = emptyList()
        set(value) {
            field = value
            // The adapter gets its own mutable copy, and the getter returns the adapter's list.
            adapter.items = value.toMutableList()

            if (this is JBottomNavigationView && this.selectionMode == BottomMenuSelectionMode.ANIMATION) {
                // Returning early avoids dividing the width by zero below. For example, a 1080 px
                // screen with 4 items gives an indicator width of 270 px.
                if (value.isEmpty()) {
                    return
                }

                // Each item gets an equal share of the screen width
                indicatorBuilder = IndicatorBuilder(
                    context,
                    this,
                    null,
                    context.displayMetrics.widthPixels / items.size,
                    selectedPosition
                )
                    .apply { build() }
            }
        }
        get() = adapter.items

    var selectedPosition: Int = 0
        set(value) {
            field = value
            // The indicator built in the items setter starts at this position.
            adapter.selectedPosition = value
        }
        get() = adapter.selectedPosition

    protected abstract val textBuilder: TextBuilder
    protected abstract val themeBuilder: ThemeBuilder
    protected abstract var indicatorBuilder: IndicatorBuilder?

    //Interfaces

    /**
     * Listener invoked when a menu item is clicked; forwarded to the adapter.
     */
    var onItemClick: ((item: MenuItem, position: Int) -> Unit)? = null
        set(value) {
            field = value
            adapter.onItemClick = value
        }
        get() = adapter.onItemClick

    fun backgroundColor(value: (() -> Int)) {
        // The lambda runs once, here, and the color is not updated later.
        setBackgroundColor(value())
    }

    fun theme(logic: ThemeBuilder.() -> Unit = {}) {
        themeBuilder.apply(logic).build()
    }

    fun text(logic: TextBuilder.() -> Unit = {}) {
        textBuilder.apply(logic).build()
    }

    fun indicator(logic: IndicatorBuilder.() -> Unit = {}) {
        // Does nothing while indicatorBuilder is null.
        indicatorBuilder?.apply(logic)?.build()
    }
}
