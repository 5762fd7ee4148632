/*
 * Draws shadows so that runs of consecutive items look like one card. An item of view type 1 opens
 * a card and gets a top margin and top corners. The item just before a type-1 item closes a card
 * and gets a bottom margin and bottom corners. Every other item gets only its side edges. The
 * constructor builds the paints and a single top-left quarter-ring corner path. onDraw reuses that
 * path by translating and rotating the canvas to each corner, and it draws into the margins that
 * getItemOffsets reserves.
 */
package com.priredor.jhelpers.recyclerview.decorators

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.priredor.jhelpers.R
import com.priredor.jhelpers.extensions.context.convertDpToPixel

internal class CardViewDecoration: RecyclerView.ItemDecoration {
    /**
     * Widens the shadow rect on both sides and moves a card's top edge; it is 0 here.
     */
    private var padding: Int
    /**
     * The dimension resource multiplied by 1.5.
     */
    private val shadowSize: Float
    private val shadowStartColor: Int
    private val shadowEndColor: Int
    private val context: Context
    /**
     * Filled by buildShadowCorners and reused for all four corners through canvas transforms.
     */
    private var cornerShadowPath: Path?
    private val cornerShadowPaint: Paint
    private val edgeShadowPaint: Paint
    private val radius: Float

    constructor(context: Context, radius: Float) {
        this.context = context
        this.radius = radius
        padding = 0
        cornerShadowPath = null
        cornerShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        cornerShadowPaint.style = Paint.Style.FILL
        cornerShadowPaint.isDither = true
        // Copies the flags and fill style; each paint gets its own shader later.
        edgeShadowPaint = Paint(cornerShadowPaint)
        shadowSize = context.resources.getDimension(R.dimen.jextensions_cardview_shadow_size) * SHADOW_MULTIPLIER
        shadowStartColor = ContextCompat.getColor(context, R.color.jextension_cardview_shadow_start_color)
        shadowEndColor = ContextCompat.getColor(context, R.color.jextension_cardview_shadow_end_color)
        // Must run last, because it reads radius, shadowSize and both colors.
        buildShadowCorners()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val rect = Rect()
        // Edge strips span local y from -radius-shadowSize to -radius, a band of shadowSize just
        // outside the corner radius.
        val edgeShadowTop = -radius - shadowSize

        // Without a layout manager nothing is drawn.
        val layoutManager = parent.layoutManager ?: return

        // Same 16dp side margin that getItemOffsets adds, so adding it back to the decorated left
        // edge gives the child's own left edge when padding is 0.
        val baseMargin = context.convertDpToPixel(16f).toInt()
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            // Each child's translations and rotations are undone by restoreToCount below.
            val save = c.save()
            val child = parent.getChildAt(i)
            rect.set(
                layoutManager.getDecoratedLeft(child) + baseMargin - padding,
                layoutManager.getDecoratedTop(child),
                layoutManager.getDecoratedRight(child) - baseMargin + padding,
                layoutManager.getDecoratedBottom(child)

            )

            val bindingAdapterPosition =  (child.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition

            // View type 1 opens a card: draw its top corners; the item right before one gets the bottom corners.
            if(parent.adapter?.getItemViewType(bindingAdapterPosition) ?:2 == 1) {

		// Skips the top margin reserved in getItemOffsets, so the shadow starts at the card's top.
		rect.top = rect.top + baseMargin - padding
                // Moves the origin to the top-left arc centre, one radius in from each side.
                c.translate(rect.left + radius, rect.top + radius)
		c.drawPath(cornerShadowPath!!, cornerShadowPaint)

		c.drawRect(0f, edgeShadowTop, rect.width() - 2 * radius, -radius, edgeShadowPaint)
		
		// The rotation and shift move the origin to the top-right arc centre; the corner path and
		// the strip after it then shade that corner and the right edge, and the next transform
		// swings over to the left edge.
		c.rotate(90f)
                c.translate(0f, -rect.width() + 2 * radius)
		c.drawPath(cornerShadowPath!!, cornerShadowPaint)
		
                c.drawRect(0f, edgeShadowTop, rect.height()-radius, -radius, edgeShadowPaint)
                c.rotate(180f)
                c.translate(-rect.height().toFloat(), -rect.width() + 2 * radius)

                c.drawRect(radius, edgeShadowTop, rect.height().toFloat(), -radius, edgeShadowPaint)

            }else if (parent.adapter?.getItemViewType(bindingAdapterPosition + 1) == 1) {
                // Puts the origin at the bottom-right arc centre, (left+width-radius,
                // top+height-radius), with axes flipped, so the same steps as above draw the
                // bottom corners and side edges.
                c.rotate(180f)
                c.translate(-rect.left - rect.width() + radius, -rect.top - rect.height() + radius)
                c.drawPath(cornerShadowPath!!, cornerShadowPaint)
		
                c.drawRect(0f,edgeShadowTop, rect.width() - 2 * radius, -radius, edgeShadowPaint)
		
                c.rotate(90f)
                c.translate(0f, -rect.width() + 2 * radius)
		c.drawPath(cornerShadowPath!!, cornerShadowPaint)
		
                c.drawRect(0f, edgeShadowTop, rect.height() - radius, -radius, edgeShadowPaint)
                c.rotate(180f)
                c.translate(-rect.height().toFloat(), -rect.width() + 2 * radius)

                c.drawRect(radius, edgeShadowTop, rect.height().toFloat(), -radius, edgeShadowPaint)

            }
            else{
                // A middle item gets no corners, only full-height strips just outside its left and
                // right edges.
                c.translate(rect.left.toFloat(), rect.top.toFloat())

                c.rotate(90f)
                c.translate(0f, -rect.width() + radius)
                c.drawRect(0f, edgeShadowTop, rect.height().toFloat(), -radius, edgeShadowPaint)

                c.rotate(180f)
                c.translate(-rect.height().toFloat(), -rect.width() + 2 * radius)
                c.drawRect(0f, edgeShadowTop, rect.height().toFloat(), -radius, edgeShadowPaint)

            }

            c.restoreToCount(save)

        }
    }

    /**
     * Builds the top-left quarter ring between radius and radius+shadowSize: from (-radius,0) out
     * to the outer arc, round to (0,-radius-shadowSize), then back along the inner arc.
     */
    private fun buildShadowCorners() {

        val innerBounds = RectF(-radius, -radius, radius, radius)
        val outerBounds = RectF(innerBounds)
        outerBounds.inset(-shadowSize, -shadowSize)

        if (cornerShadowPath == null)
            cornerShadowPath = Path()
        else
            cornerShadowPath!!.reset()

        cornerShadowPath!!.fillType = Path.FillType.EVEN_ODD
        cornerShadowPath!!.moveTo(0 - radius, 0f)
        cornerShadowPath!!.rLineTo(-shadowSize, 0f)
        cornerShadowPath!!.arcTo(
            outerBounds, 180f,
            90f, false
        )
        cornerShadowPath!!.arcTo(
            innerBounds, 270f,
            -90f, false
        )
        cornerShadowPath!!.close()

        // Example: radius 8 and shadowSize 6 give 8/14 ≈ 0.57, so the gradient is solid start
        // color out to the card radius, then fades to the end color across the shadow band.
        val startRatio = radius / (radius + shadowSize)

        cornerShadowPaint.shader = RadialGradient(0f, 0f, radius + shadowSize,
            intArrayOf(shadowStartColor, shadowStartColor, shadowEndColor),
            floatArrayOf(0f, startRatio, 1f), Shader.TileMode.CLAMP)

        // Gradient runs from y=0 to y=-2·radius: flat start color down to -radius, then fading to
        // the end color, and clamped beyond that.
        edgeShadowPaint.shader = LinearGradient(0f, -radius + radius, 0f,
            -radius - radius,
            intArrayOf(shadowStartColor, shadowStartColor, shadowEndColor),
            floatArrayOf(0f, .5f, 1f), Shader.TileMode.CLAMP)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val baseMargin = context.convertDpToPixel(16f).toInt()

        // Same view-type tests as onDraw, so the margins line up with where the shadows are drawn.
        val bindingAdapterPosition = (view.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition

        when {
            // The set operator takes left, top, right and bottom; the first matching branch wins,
            // so an item that is both type 1 and right before a type-1 item gets only the top
            // margin.
            parent.adapter!!.getItemViewType(bindingAdapterPosition) == 1 -> {
                outRect[0, baseMargin, 0] = 0
            }
            parent.adapter?.getItemViewType(bindingAdapterPosition + 1) == 1 -> {
                outRect[0, 0, 0] = baseMargin
            }
        }
        // At density 2 every item gets 32 px on each side, whatever its type.
        outRect.left = baseMargin
        outRect.right = baseMargin
    }

    companion object {
        private const val SHADOW_MULTIPLIER = 1.5f
    }

}
