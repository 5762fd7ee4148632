package com.priredor.jhelpers.recyclerview.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView ItemDecoration for adding margins around items in a linear layout.
 *
 * It allows setting different margins for each side of the items and supports
 * both normal and inverted layout orientations.
 *
 * @param leftMargin The margin to be added to the left side of each item (in pixels)
 * @param topMargin The margin to be added to the top side of each item (in pixels)
 * @param rightMargin The margin to be added to the right side of each item (in pixels)
 * @param bottomMargin The margin to be added to the bottom side of each item (in pixels)
 * @param orientation The orientation of the layout. Use [RecyclerView.VERTICAL] or [RecyclerView.HORIZONTAL]
 * @param inverted Whether the layout is inverted (e.g., reverse layout in LinearLayoutManager)
 * @param decorationCheck An optional [DecorationCheck] interface to determine if a position should be decorated
 *
 * Usage for more customization:
 * ```
 * inline fun RecyclerView.linearMarginDecoration(block: LinearMarginItemDecoration.() -> Unit) {
 *     addItemDecoration(
 *         LinearMarginItemDecoration(decorationCheck = null)
 *             .apply(block)
 *     )
 * }
 * ```
 * ```
 * linearMarginDecoration {
 *     setMargin(left = 16, top = 8, right = 16, bottom = 8)
 *     orientation = GridLayoutManager.VERTICAL
 *     inverted = false
 * }
 * ```
 *
 * More simpler way to use(Static Creators):
 * ```
 * linearMarginDecoration(
 *     [LinearMarginItemDecoration.create] (
 *      margin = 16,
 *      orientation = RecyclerView.HORIZONTAL,
 *      inverted = true
 *     )
 * )
 * ```
 */
class LinearMarginItemDecoration(
    leftMargin: Int = 0,
    topMargin: Int = 0,
    rightMargin: Int = 0,
    bottomMargin: Int = 0,

    /**
     * Specifies the orientation of the layout:
     * [RecyclerView.VERTICAL] for items arranged in vertical manner
     * [RecyclerView.HORIZONTAL] for items arranged in horizontal manner
     *
     * This property is used to determine how margins are applied to items
     * based on the layout direction. For vertical orientation, top and bottom
     * margins are prioritized for first/last items, while for horizontal
     * orientation, left and right margins are prioritized.
     */
    var orientation: Int = RecyclerView.VERTICAL,
    /**
     * Defines whether the layout direction is inverted:
     *
     * For [RecyclerView.VERTICAL] orientation:
     * - When true: Swaps top/bottom margin priorities (bottom margin takes precedence)
     * - When false: Uses normal top/bottom margin priorities
     *
     * For [RecyclerView.HORIZONTAL] orientation:
     * - When true: Swaps left/right margin priorities (right margin takes precedence)
     * - When false: Uses normal left/right margin priorities
     *
     * ```
     * linearMarginDecoration(
     *     [LinearMarginItemDecoration.create] (
     *      margin = 16,
     *      orientation = RecyclerView.HORIZONTAL,
     *      inverted = true
     *     )
     * )
     * ```
     */
    var inverted: Boolean = false,

    decorationCheck: DecorationCheck? = null
) : BaseMarginDecoration(decorationCheck) {

    /**
     * Each factory fills the constructor's left, top, right and bottom margins in that order.
     * createHorizontal zeroes top and bottom and createVertical zeroes left and right, whatever
     * orientation is passed.
     */
    companion object {
        /**
         * Creates a LinearMarginItemDecoration with uniform margins on all sides.
         * 
         * @param margin The margin to be applied to all sides of the items
         * @param orientation The orientation of the layout, defaults to VERTICAL
         * @param inverted Whether the layout is inverted, defaults to false
         * @param decorationCheck An optional DecorationCheck to skip decoration for certain positions
         * @return A new LinearMarginItemDecoration instance
         */
        @JvmStatic
        fun create(margin: Int, orientation: Int = RecyclerView.VERTICAL, inverted: Boolean = false, decorationCheck: DecorationCheck? = null) = LinearMarginItemDecoration(
            margin,
            margin,
            margin,
            margin,
            orientation = orientation, inverted = inverted, decorationCheck = decorationCheck
        )

        /**
         * Creates a LinearMarginItemDecoration with uniform horizontal margins, intended for horizontal scrolling RecyclerViews.
         * 
         * @param horizontalMargin The margin to be applied to the horizontal sides (left and right) of the items
         * @param orientation The orientation of the layout, defaults to HORIZONTAL
         * @param inverted Whether the layout is inverted, defaults to false
         * @param decorationCheck An optional DecorationCheck to skip decoration for certain positions
         * @return A new LinearMarginItemDecoration instance
         */
        @JvmStatic
        fun createHorizontal(
            horizontalMargin: Int,
            orientation: Int = RecyclerView.HORIZONTAL,
            inverted: Boolean = false,
            decorationCheck: DecorationCheck? = null
        ) = LinearMarginItemDecoration(
            horizontalMargin,
            0,
            horizontalMargin,
            0,
            orientation = orientation,
            inverted = inverted,
            decorationCheck = decorationCheck
        )

        /**
         * Creates a LinearMarginItemDecoration with uniform vertical margins, intended for vertical scrolling RecyclerViews.
         * 
         * @param verticalMargin The margin to be applied to the vertical sides (top and bottom) of the items
         * @param orientation The orientation of the layout, defaults to VERTICAL
         * @param inverted Whether the layout is inverted, defaults to false
         * @param decorationCheck An optional DecorationCheck to skip decoration for certain positions
         * @return A new LinearMarginItemDecoration instance
         */
        @JvmStatic
        fun createVertical(
            verticalMargin: Int,
            orientation: Int = RecyclerView.VERTICAL,
            inverted: Boolean = false,
            decorationCheck: DecorationCheck? = null
        ) = LinearMarginItemDecoration(
            0,
            verticalMargin,
            0,
            verticalMargin,
            orientation = orientation,
            inverted = inverted,
            decorationCheck = decorationCheck
        )
    }

    /**
     * The margins applied around the items, in pixels.
     */
    var leftMargin: Int = leftMargin
        /**
         * Margins change only through setMargin. A change takes effect the next time RecyclerView
         * asks for item offsets, for example after invalidateItemDecorations().
         */
        private set

    var topMargin: Int = topMargin
        private set

    var rightMargin: Int = rightMargin
        private set

    var bottomMargin: Int = bottomMargin
        private set

    /**
     * Sets a uniform margin for all sides of the items.
     * 
     * @param margin The margin to be applied to left, top, right, and bottom sides
     */
    fun setMargin(margin: Int) = setMargin(margin, margin, margin, margin)

    /**
     * Sets individual margins for each side of the items.
     * 
     * @param left The margin to be applied to the left side (default: 0)
     * @param top The margin to be applied to the top side (default: 0)
     * @param right The margin to be applied to the right side (default: 0)
     * @param bottom The margin to be applied to the bottom side (default: 0)
     */
    fun setMargin(
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0
    ) {
        // Every side is overwritten, so a side left out of a named-argument call becomes 0:
        // setMargin(top = 8) sets left, right and bottom to 0.
        leftMargin = left
        topMargin = top
        rightMargin = right
        bottomMargin = bottom
    }

    /**
     * getItemOffsets reads this reference, and setDecorationLookup replaces it.
     */
    private var decorationCheck: DecorationCheck? = decorationCheck

    /**
     * Sets a DecorationCheck for determining if a certain position should be decorated.
     * 
     * @param decorationCheck The DecorationCheck to use, or null
     */
    fun setDecorationLookup(decorationCheck: DecorationCheck?) {
        this.decorationCheck = decorationCheck
    }

    /**
     * Retrieves the offsets for a given position in the RecyclerView.
     * 
     * It determines the offsets based on the item's position and the layout manager's item count.
     * 
     * @param outRect The Rect to populate with item offsets
     * @param view The item view to decorate
     * @param position The position of the item
     * @param parent The RecyclerView this ItemDecoration is decorating
     * @param state The current state of the RecyclerView
     * @param layoutManager The layout manager of the RecyclerView
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        position: Int,
        parent: RecyclerView,
        state: RecyclerView.State,
        layoutManager: RecyclerView.LayoutManager
    ) {
        val itemCount = layoutManager.itemCount
        // Only an explicit false skips the item. With no check, null == false is false and the
        // item is decorated. A skipped item leaves outRect as it was received.
        if (decorationCheck?.shouldDecorate(position, itemCount) == false) return

        // Any value other than RecyclerView.VERTICAL is treated as horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            applyVerticalOffsets(outRect, position, itemCount)
        } else {
            applyHorizontalOffsets(outRect, position, itemCount)
        }
    }

    /**
     * Outer edges get the full margin and each edge between two items gets half, so neighbours add
     * up to about one margin. With top = bottom = 16 the list ends get 16 and the gap between
     * items is 8 + 8 = 16. Integer division drops odd remainders, so 15 gives 7 + 7 = 14 between
     * items.
     */
    private fun applyVerticalOffsets(outRect: Rect, position: Int, itemCount: Int) {
        when {
            position == 0 -> {
                // Not inverted, position 0 is at the top, so its top is an outer edge. If it is
                // also the last item, its bottom is an outer edge too and gets the full margin.
                if (!inverted) {
                    if (position == itemCount - 1) {
                        outRect.bottom = bottomMargin
                    } else {
                        outRect.bottom = bottomMargin / 2
                    }
                    outRect.top = topMargin
                } else {
                    // Inverted, position 0 is at the bottom, so the full margin goes to its bottom
                    // and half to its top, unless it is the only item.
                    if (position == itemCount - 1) {
                        outRect.top = topMargin
                    } else {
                        outRect.top = topMargin / 2
                    }
                    outRect.bottom = bottomMargin
                }
            }
            // This branch is reached only for a last item that is not also position 0, because the
            // first matching branch wins.
            position == itemCount - 1 -> {
                if (!inverted) {
                    outRect.top = topMargin/2
                    outRect.bottom = bottomMargin
                } else {
                    outRect.bottom = bottomMargin/2
                    outRect.top = topMargin
                }
            }
            else -> {
                // Middle items get half margin from top and bottom
                outRect.top = topMargin / 2
                outRect.bottom = bottomMargin / 2
            }
        }
        // The cross-axis sides always get their full margin, regardless of position or inverted.
        outRect.left = leftMargin
        outRect.right = rightMargin
    }

    /**
     * Two when blocks run in order: the first sets the edges of position 0 and the second then
     * sets the last item and the middle items. For a single item, the first block sets the outer
     * side full and the inner side half, and the second sets the inner side back to full, so both
     * sides end up full.
     */
    private fun applyHorizontalOffsets(outRect: Rect, position: Int, itemCount: Int) {
        when {
            position == 0 -> {
                if (!inverted) {
                    outRect.left = leftMargin
                    outRect.right = rightMargin/2
                } else {
                    outRect.right = rightMargin
                    outRect.left = leftMargin/2
                }
            }
        }
        when {
            position == itemCount - 1 -> {
                if (!inverted) {
                    // Position 0 here means a single item; its left already holds the full margin
                    // from the first block.
                    if (position != 0) {
                        outRect.left = leftMargin/2
                    }
                    outRect.right = rightMargin
                } else {
                    // For a single inverted item, right already holds the full margin from the
                    // first block.
                    if (position != 0) {
                        outRect.right = rightMargin/2
                    }
                    outRect.left = leftMargin
                }
            }
            // Position 0 is excluded here so that the values set by the first block are kept.
            position != 0 -> {
                // Middle items get half margin from left and right
                outRect.left = leftMargin / 2
                outRect.right = rightMargin / 2
            }

        }
        // The cross-axis sides always get their full margin, regardless of position or inverted.
        outRect.top = topMargin
        outRect.bottom = bottomMargin
    }

}
