/*
 * Binds bottom-menu items into RecyclerView rows, choosing a layout and a view holder from
 * selectionMode. bindingInflater and getViewHolder must agree: BACKGROUND and IMAGE share
 * ItemBottomMenuBinding, while ANIMATION uses ItemBottomMenuAnimationBinding, and the casts in
 * getViewHolder rely on that pairing. Every row gets an equal share of the screen width. In
 * ANIMATION mode the selected row swaps its icon for its title through translateUp and
 * translateDown, both driven by animationType.
 */
package com.priredor.jmenu.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.priredor.jmenu.databinding.ItemBottomMenuAnimationBinding
import com.priredor.jmenu.databinding.ItemBottomMenuBinding
import com.priredor.jmenu.enums.BottomMenuAnimation
import com.priredor.jmenu.enums.BottomMenuSelectionMode
import com.priredor.jmenu.enums.BottomMenuSelectionMode.ANIMATION
import com.priredor.jmenu.enums.BottomMenuSelectionMode.BACKGROUND
import com.priredor.jmenu.enums.BottomMenuSelectionMode.IMAGE
import com.priredor.jmenu.exceptions.JMenuException
import com.priredor.jmenu.extensions.changeImageColor
import com.priredor.jmenu.extensions.convertDpToPixels
import com.priredor.jmenu.extensions.displayMetrics
import com.priredor.jmenu.extensions.setBackgroundStates
import com.priredor.jmenu.extensions.setTextColorStates
import com.priredor.jmenu.extensions.translateY
import com.priredor.jmenu.models.MenuItem

/**
 * this is the adapter for the bottom menu items
 * @property selectionMode controls the way used to select the current item
 * @property selectedColor color for the background when the state is checked
 * @property textNotSelectedColor color for the text when the state is not checked for the menu item
 * @property textSelectedColor color for the text when the state is checked for the menu item
 * @property animationType animation when checked
 */
internal class AdapterBottom(
    context: Context,
    var selectionMode: BottomMenuSelectionMode,
    override var selectedColor: Int,
    override var textSelectedColor: Int,
    override var textNotSelectedColor: Int,
    var animationType: BottomMenuAnimation,
    var showText: Boolean,
    override var changeImageColor: Boolean
) : AdapterRecyclerViewMenu<MenuItem>() {

    /**
     * Screen metrics; every bind splits widthPixels among the items.
     */
    private val metrics = context.displayMetrics

    //region HELPER METHODS
    override val selectableItems: MutableList<Boolean> get() =
        arrayListOf<Boolean>().apply {
            clear()
            // Builds a new list on each read, one flag per item, where only an explicit false is
            // unselectable: selectable values true, null, false give true, true, false.
            items.forEachIndexed { _, menuItem -> add(menuItem.selectable != false) }
        }
    //endregion

    //region VIEWS
    override fun bindingInflater(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ViewBinding = when (selectionMode) {
        // Must stay in step with getViewHolder, which casts the binding by the same mode.
        BACKGROUND, IMAGE -> ItemBottomMenuBinding.inflate(inflater, parent, attachToRoot)
        ANIMATION -> ItemBottomMenuAnimationBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun getViewHolder(binding: ViewBinding, viewType: Int): RecyclerView.ViewHolder =
        when (selectionMode) {
            BACKGROUND -> BackgroundViewHolder(binding as ItemBottomMenuBinding)
            IMAGE -> ImageViewHolder(binding as ItemBottomMenuBinding)
            ANIMATION -> AnimationViewHolder(binding as ItemBottomMenuAnimationBinding)
        }

    /**
     * Items match by id alone, so two items with the same id count as one even if their title or
     * icon differ.
     */
    override fun compareItems(first: MenuItem, second: MenuItem): Boolean =
        first.id == second.id
    //endregion

    //region ANIMATIONS
    /**
     * Translate up
     */
    fun translateUp(target: View, from: Float) {
        // Moves the view from the given offset back to its resting position over 300 ms, passing a
        // callback that makes it VISIBLE.
        val to = 0f
        val duration = 300L

        target.translateY(from, to, duration, animationType, {
            it.visibility = View.VISIBLE
        })
    }

    /**
     * Translate down
     */
    fun translateDown(target: View, to: Float) {
        // Moves the view from rest out to the given offset over 300 ms, passing a callback that
        // hides it with GONE.
        val from = 0f
        val duration = 300L

        target.translateY(from, to, duration, animationType, {
            it.visibility = View.GONE
        })
    }
    //endregion

    //region BASE VIEWHOLDER
    internal abstract inner class ViewHolder(val binding: ItemBottomMenuBinding) :
        RecyclerView.ViewHolder(binding.root), Binder<MenuItem> {
        override fun bind(item: MenuItem) {
            with(binding) {
                // Integer division, so 1080 px across 5 items gives 216 px each, and across 7
                // items gives 154 px with 2 px left over.
                val itemWidth = metrics.widthPixels / items.size
                // Width is not forced in the layout editor preview.
                if (!root.isInEditMode) root.layoutParams.width = itemWidth
                // Order matters: selected colour first, then not-selected, as passed to
                // setTextColorStates.
                val colors: IntArray = intArrayOf(textSelectedColor, textNotSelectedColor)

                // setting title
                menuItemTitleTv.text = item.title
                // Only BACKGROUND colours the title here; IMAGE colours it in its own bind. A
                // non-empty hex colour replaces the state colours.
                if (selectionMode == BACKGROUND) {
                    if (!item.textColorHex.isNullOrEmpty())
                        menuItemTitleTv.setTextColor(Color.parseColor(item.textColorHex))
                    else menuItemTitleTv.setTextColorStates(colors)
                }
                menuItemTitleTv.visibility = if (!showText) View.GONE else View.VISIBLE

                // setting image
                menuItemImageIv.visibility = if (item.icon == null) View.GONE else View.VISIBLE
                // Chosen from root.isSelected at bind time, so the tint changes only on a rebind;
                // null when changeImageColor is off.
                val color = if (changeImageColor) {
                    if (root.isSelected) textSelectedColor else textNotSelectedColor
                } else null

                if (item.icon != null) {
                    // Icons are 40 dp when titles are hidden and 30 dp when shown.
                    val scale = if (!showText)
                        root.context.convertDpToPixels(40) else root.context.convertDpToPixels(30)
                    menuItemImageIv.layoutParams.width = scale
                    menuItemImageIv.layoutParams.height = scale
                }

                menuItemImageIv.changeImageColor(item.icon, color)
            }
        }
    }
    //endregion

    //region VIEWHOLDERS
    // region BACKGROUND
    internal inner class BackgroundViewHolder(binding: ItemBottomMenuBinding) :
        ViewHolder(binding) {
        override fun bind(item: MenuItem) {
            super.bind(item)
            // Applied after the shared bind, giving the row its selected background.
            binding.root.setBackgroundStates(selectedColor)
        }
    }
    // endregion

    // region IMAGE
    internal inner class ImageViewHolder(binding: ItemBottomMenuBinding) : ViewHolder(binding) {
        override fun bind(item: MenuItem) {
            super.bind(item)

            with(binding) {
                // The title colour is fixed from root.isSelected at bind time rather than a state
                // list. An item with a hex colour keeps that text colour and gets the state
                // background instead.
                if (item.textColorHex.isNullOrEmpty())
                    menuItemTitleTv.setTextColor(
                        if (root.isSelected) textSelectedColor else textNotSelectedColor
                    )
                else {
                    menuItemTitleTv.setTextColor(Color.parseColor(item.textColorHex))
                    root.setBackgroundStates(selectedColor)
                }
            }
        }
    }
    // endregion

    // region ANIMATION
    internal inner class AnimationViewHolder(val binding: ItemBottomMenuAnimationBinding) :
        RecyclerView.ViewHolder(binding.root), Binder<MenuItem> {
        override fun bind(item: MenuItem) {
            with(binding) {
                // ANIMATION rows need an icon to swap with the title, so binding one without an
                // icon throws.
                if (item.icon == null)
                    throw JMenuException("Icon can not be null with type 'ANIMATION'")
                if (item.icon != null) {
                    val itemWidth = metrics.widthPixels / items.size
                    if (!root.isInEditMode) root.layoutParams.width = itemWidth
                    with(menuItemImageIv.layoutParams) {
                        // Same sizing as the shared holder: 40 dp without text, 30 dp with.
                        width = if (!showText)
                            root.context.convertDpToPixels(40) else root.context.convertDpToPixels(
                            30
                        )
                        height = width
                    }
                    val colors: IntArray = intArrayOf(textSelectedColor, textNotSelectedColor)

                    // setting title
                    menuItemTitleTv.text = item.title
                    // Any hex text colour on the item is not used in this mode.
                    menuItemTitleTv.setTextColorStates(colors)

                    // setting no selected state image
                    val color = if (changeImageColor) {
                        // The icon is tinted with the not-selected colour, whatever the selection,
                        // when changeImageColor is on.
                        textNotSelectedColor
                    } else null

                    menuItemImageIv.changeImageColor(item.icon, color)

                    // animating
                    selectedItem(adapterPosition == selectedPosition, binding)
                }
            }
        }

        private fun selectedItem(boolean: Boolean, binding: ItemBottomMenuAnimationBinding) {
            // Slide distance of 64 dp, converted to pixels.
            val height = binding.root.context.convertDpToPixels(64)
            // Selected: the title rises from 64 dp below into place and the icon leaves upward to
            // -64 dp. Otherwise the title drops away and the icon returns from above.
            if (boolean) {
                // Posting defers the animation until the root's queue runs, after this bind
                // returns.
                binding.root.post {
                    translateUp(binding.menuItemTitleTv, height.toFloat())
                    translateDown(binding.menuItemImageIv, -height.toFloat())
                }
            } else {
                binding.root.post {
                    translateDown(binding.menuItemTitleTv, height.toFloat())
                    translateUp(binding.menuItemImageIv, -height.toFloat())
                }
            }
        }
    }
    // endregion
    //endregion
}
