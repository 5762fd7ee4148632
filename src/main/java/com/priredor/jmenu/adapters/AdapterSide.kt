/*
 * A side-menu adapter for MenuItem rows, where selectionMode chooses which holder subclass is
 * built when a row is created. Every holder first runs the shared bind, which sets the divider,
 * title, typeface, text colour and icon tint from the row's selected state. Each subclass then
 * adds its own cue: a horizontal or vertical indicator, or a selected-state background. Rows are
 * matched by id when the items list is replaced. Changes to selectionMode affect only holders
 * created after the change.
 */
package com.priredor.jmenu.adapters

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.priredor.jmenu.databinding.ItemSideMenuBinding
import com.priredor.jmenu.enums.JMenuTypeface
import com.priredor.jmenu.enums.SideMenuSelectionMode
import com.priredor.jmenu.extensions.changeImageColor
import com.priredor.jmenu.extensions.setBackgroundStates
import com.priredor.jmenu.extensions.setIndicator
import com.priredor.jmenu.extensions.setTextColorStates
import com.priredor.jmenu.models.Indicator
import com.priredor.jmenu.models.MenuItem

class AdapterSide(
    var selectionMode: SideMenuSelectionMode,
    override var changeImageColor: Boolean,
    override var selectedColor: Int,
    override var textSelectedColor: Int,
    override var textNotSelectedColor: Int
) : AdapterRecyclerViewMenu<MenuItem>() {
    /**
     * Setting this rebinds every row so each divider view picks up the new value.
     */
    internal var withDivider: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Setting this sends no refresh; it applies on the next bind, and only END and BELLOW holders
     * read it.
     */
    var indicator: Indicator? = null

    /**
     * This is rebuilt from items on every read, so its size always equals the item count; a null
     * selectable counts as true.
     */
    override val selectableItems: List<Boolean>
        get() = mutableListOf<Boolean>().apply {
            clear()
            items.forEach { add(it.selectable ?: true) }
        }

    override fun compareItems(first: MenuItem, second: MenuItem) = first.id == second.id

    override fun bindingInflater(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) =
        ItemSideMenuBinding.inflate(inflater, parent, attachToRoot)

    /**
     * The cast is valid because bindingInflater always produces an ItemSideMenuBinding.
     */
    override fun getViewHolder(binding: ViewBinding, viewType: Int): RecyclerView.ViewHolder = when (selectionMode) {
        SideMenuSelectionMode.BACKGROUND -> BackgroundViewHolder(binding as ItemSideMenuBinding)
        SideMenuSelectionMode.END -> EndViewHolder(binding as ItemSideMenuBinding)
        SideMenuSelectionMode.BELLOW -> BellowViewHolder(binding as ItemSideMenuBinding)
        SideMenuSelectionMode.TEXT -> TextViewHolder(binding as ItemSideMenuBinding)
    }

    abstract inner class ViewHolder(val binding: ItemSideMenuBinding) : RecyclerView.ViewHolder(binding.root),
        Binder<MenuItem> {
        override fun bind(item: MenuItem) = binding.run {
            backgroundSeparatorView.isVisible = withDivider
            val colors = intArrayOf(textSelectedColor, textNotSelectedColor)
            // The enum's ordinal is passed as the Typeface style, so its order decides the style;
            // a null value falls back to NORMAL.
            val typeFace = Typeface.create(menuItemTitleTv.typeface, (item.typeFace ?: JMenuTypeface.NORMAL).ordinal)
            menuItemTitleTv.text = item.title
            // Only BACKGROUND mode keeps the item's own style. The other modes show the row in
            // bold while root.isSelected is true.
            menuItemTitleTv.typeface = when (selectionMode) {
                SideMenuSelectionMode.BACKGROUND -> typeFace
                SideMenuSelectionMode.END, SideMenuSelectionMode.BELLOW, SideMenuSelectionMode.TEXT ->
                    Typeface.create(menuItemTitleTv.typeface, if (root.isSelected) Typeface.BOLD else Typeface.NORMAL)
            }
            // A non-empty hex value gives a fixed colour that ignores selection, and
            // Color.parseColor throws on an unparsable value. A null or empty value uses state
            // colours, with selected listed first.
            item.textColorHex?.let {
                if (it.isNotEmpty()) menuItemTitleTv.setTextColor(Color.parseColor(item.textColorHex))
                else menuItemTitleTv.setTextColorStates(colors)
            } ?: menuItemTitleTv.setTextColorStates(colors)

            menuItemImageIv.isVisible = item.icon != null
            // When changeImageColor is off, null is passed as the tint.
            menuItemImageIv.changeImageColor(item.icon, if (changeImageColor) {
                if (root.isSelected) textSelectedColor else textNotSelectedColor
            } else null)
        }
    }
    /**
     * The horizontal indicator is shown even when indicator is null. With an indicator, the view
     * takes its size as the width and its drawable, if one is set.
     */
    inner class BellowViewHolder(binding: ItemSideMenuBinding) : ViewHolder(binding) {
        override fun bind(item: MenuItem): Unit = binding.run {
            super.bind(item)
            horizontalIndicator.isVisible = true
            indicator?.let {
                horizontalIndicator.setIndicator(it)
                horizontalIndicator.layoutParams.width = it.size
                it.drawable?.let { horizontalIndicator.background = it }
            }
        }
    }

    /**
     * This works like BellowViewHolder, but uses the vertical indicator view.
     */
    inner class EndViewHolder(binding: ItemSideMenuBinding) : ViewHolder(binding) {
        override fun bind(item: MenuItem): Unit = binding.run {
            super.bind(item)
            verticalIndicator.isVisible = true
            indicator?.let {
                verticalIndicator.setIndicator(it)
                verticalIndicator.layoutParams.width = it.size
                it.drawable?.let { verticalIndicator.background = it }
            }
        }
    }

    /**
     * This applies selectedColor as a selection-dependent background after the shared bind.
     */
    inner class BackgroundViewHolder(binding: ItemSideMenuBinding) : ViewHolder(binding) {
        override fun bind(item: MenuItem) = binding.run {
            super.bind(item)
            root.setBackgroundStates(selectedColor)
        }
    }
    /**
     * This uses only the shared bind, so selection shows through the bold title and the text
     * colour states.
     */
    inner class TextViewHolder(binding: ItemSideMenuBinding) : ViewHolder(binding)
}
