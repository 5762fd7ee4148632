package com.priredor.jhelpers.recyclerview.decorators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.priredor.jhelpers.extensions.context.getSeparatorDefaultColor

/**
 * A RecyclerView ItemDecoration that adds separator lines below items.
 * 
 * It uses a builder pattern for easy configuration.
 * 
 * @param color The color of the separator lines
 * @param width The width of the separator lines in pixels
 * @param marginStart The margin at the start of each separator line (in pixels)
 * @param marginEnd The margin at the end of each separator line (in pixels)
 */
class SeparatorDecoration(
    @ColorInt color: Int,
    width: Float,
    private val marginStart: Float,
    private val marginEnd: Float
) : RecyclerView.ItemDecoration() {

    /**
     * The paint used for drawing the separator lines.
     * Configured with the specified color and width.
     */
    private val paint = Paint().apply {
        // strokeWidth is the thickness drawLine uses, and, truncated to an Int, the gap reserved
        // under each item.
        setColor(color)
        strokeWidth = width
    }

    /**
     * Determines the size of the item, adding space below it for the separator.
     * 
     * @param outRect The Rect to receive the output.
     * @param view The child View to decorate.
     * @param parent The RecyclerView this ItemDecoration is decorating.
     * @param state The current state of the RecyclerView.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Bound items have positions below state.itemCount, so every item, the last one included,
        // gets the gap. A view with no adapter position (-1) also passes this check. The rect is
        // emptied only for a position at or past the count.
        if ((view.layoutParams as RecyclerView.LayoutParams).absoluteAdapterPosition < state.itemCount)
            // The Float width is truncated: 1.5f reserves 1 pixel and anything below 1f reserves
            // none, while the drawn line keeps its full width.
            outRect.set(0, 0, 0, paint.strokeWidth.toInt())
        else
            outRect.setEmpty()
    }

    /**
     * Draws the separator lines below the items.
     * 
     * @param c The Canvas to draw on.
     * @param parent The RecyclerView this ItemDecoration is decorating.
     * @param state The current state of the RecyclerView.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Offsetting by half the stroke centres the line in the reserved gap: width 4f gives
        // offset 2, so the line covers child.bottom to child.bottom + 4.
        val offset: Int = (paint.strokeWidth / 2).toInt()

        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams

            // This uses the same test as getItemOffsets, so lines are drawn only where space was
            // reserved.
            if (layoutParams.absoluteAdapterPosition < state.itemCount) {
                // marginStart is added to the left edge and marginEnd subtracted from the right
                // edge, in either layout direction.
                c.drawLine(
                    (child.left + marginStart),
                    (child.bottom + offset).toFloat(),
                    (child.right - marginEnd),
                    (child.bottom + offset).toFloat(),
                    paint
                )
            }
        }
    }

    /**
     * Builder class for creating and configuring a SeparatorDecoration instance.
     * 
     * @param context The context used to resolve colors and dimensions
     */
    data class Builder(private val context: Context) {
        /**
         * The color of the separator lines. Default is obtained from the context.
         */
        @ColorInt private var color = context.getSeparatorDefaultColor()

        /**
         * The width of the separator lines in pixels. Default is 1.0f.
         */
        private var width: Float = 1.0f

        /**
         * The margin at the start of each separator line.
         */
        private var marginStart: Float = 0.0f

        /**
         * The margin at the end of each separator line.
         */
        private var marginEnd: Float = 0.0f

        /**
         * Sets the color of the separator lines from a color resource.
         * 
         * @param colorRes The color resource ID
         * @return This builder for method chaining
         */
        fun colorFromResource(@ColorRes colorRes: Int): Builder {
            // The color is resolved against the builder's context when this is called. A later
            // color() or colorFromResource() call replaces it.
            this.color = ContextCompat.getColor(context, colorRes)
            return this
        }

        /**
         * Sets the color of the separator lines directly.
         * 
         * @param color The color value in ARGB format
         * @return This builder for method chaining
         */
        fun color(@ColorInt color: Int): Builder {
            this.color = color
            return this
        }

        /**
         * Sets the width of the separator lines.
         * 
         * @param width The width in pixels
         * @return This builder for method chaining
         */
        fun width(width: Float): Builder {
            this.width = width
            return this
        }

        /**
         * Sets the same margin for both start and end of the separator lines.
         * 
         * @param margin The margin in pixels
         * @return This builder for method chaining
         */
        fun setMargin(margin: Float): Builder {
            setMargin(margin, margin)
            return this
        }

        /**
         * Sets different margins for the start and end of the separator lines.
         * 
         * @param marginStart The margin at the start of each separator line in pixels
         * @param marginEnd The margin at the end of each separator line in pixels
         * @return This builder for method chaining
         */
        fun setMargin(marginStart: Float, marginEnd: Float): Builder {
            this.marginStart = marginStart
            this.marginEnd = marginEnd
            return this
        }

        /**
         * Creates a SeparatorDecoration instance with the configured settings.
         * 
         * @return A new SeparatorDecoration instance
         */
        fun build(): SeparatorDecoration {
            // Each call builds a new decoration from the current settings. The builder stays
            // usable, and later changes to it do not alter decorations already built.
            return SeparatorDecoration(
                color = this.color,
                width = this.width,
                marginStart = this.marginStart,
                marginEnd = this.marginEnd
            )
        }
    }
}
