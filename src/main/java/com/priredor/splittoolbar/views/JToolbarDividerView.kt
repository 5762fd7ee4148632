/*
 * Draws a vertical line down the horizontal center of the view, either solid or dashed. In init,
 * XML attributes set the color, dash length, gap and stroke width, and one Paint is built from
 * them. onDraw reuses that Paint and refreshes only its color. Changing the dash fields later has
 * no effect until reDraw rebuilds the Paint and invalidates.
 */
package com.priredor.splittoolbar.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.priredor.splittoolbar.R

/**
 * A view used to simulate divider within the toolbar
 */

class JToolbarDividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    // divider color
    var backgroundDividerColor = Color.WHITE
    set(value) {
        field = value
        invalidate()
    }

    // length of each dash
    var dividerDashLength: Float = height.toFloat()

    // stroke width of the divider
    var dividerDashWidth: Float = 3f

    // gap between dashes
    var dividerDashGap: Float = 0f

    private var paint: Paint

    init {

        // Each attribute falls back to the field's current value when it is absent from the XML or
        // style.
        context.obtainStyledAttributes(attrs, R.styleable.JToolbarDividerView, defStyleAttr, 0)
            .apply {

                backgroundDividerColor = getColor(R.styleable.JToolbarDividerView_divider_color, backgroundDividerColor)
                dividerDashGap = getDimension(R.styleable.JToolbarDividerView_divider_dashGap, dividerDashGap)
                dividerDashLength = getDimension(R.styleable.JToolbarDividerView_divider_dashLength, dividerDashLength)
                dividerDashWidth = getDimension(R.styleable.JToolbarDividerView_divider_dashWidth, dividerDashWidth)

                recycle()
            }

        paint = Paint().apply {
            isAntiAlias = true
            color = backgroundDividerColor
            style = Paint.Style.STROKE
            strokeWidth = dividerDashWidth
            pathEffect = DashPathEffect(floatArrayOf(dividerDashLength, dividerDashGap), 0f)
        }

        this.setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // no dash length given: each dash is as long as the view
        if (dividerDashLength == 0f) {
            // For a view 48 pixels tall with gap 0, each dash is 48 long, which draws one solid
            // line.
            dividerDashLength = h.toFloat()
            reDraw()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        val x = (width / 2f)
        // Reapplied on each draw, so color changes made through the setter show without calling
        // reDraw.
        paint.color = backgroundDividerColor

        canvas?.drawLine(x, 0f, x, height.toFloat(), paint)
    }

    fun reDraw() {
        paint.color = backgroundDividerColor
        paint.strokeWidth = dividerDashWidth
        paint.pathEffect = DashPathEffect(floatArrayOf(dividerDashLength, dividerDashGap), 0f)

        invalidate()
    }

}
