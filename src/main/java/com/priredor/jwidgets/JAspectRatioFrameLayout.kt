/*
 * Sizes a FrameLayout so that one side with an exact size fixes the other side by the ratio xRatio
 * to yRatio, which is read from attributes at construction.
 */
package com.priredor.jwidgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class JAspectRatioFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {
    companion object {
        private val DEFAULT_XRATIO  = 1.0F
        private val DEFAULT_YRATIO  = 1.0F
    }

    /**
     * The 1:1 defaults make the layout square.
     */
    private var xRatio = DEFAULT_XRATIO
    private var yRatio = DEFAULT_YRATIO

    init {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val attributeArray = context.theme.obtainStyledAttributes(attrs, R.styleable.JAspectRatioFrameLayout, 0, defStyle)
        try {
            xRatio = attributeArray.getDimension(R.styleable.JAspectRatioFrameLayout_xRatio, DEFAULT_XRATIO)
            yRatio = attributeArray.getDimension(R.styleable.JAspectRatioFrameLayout_yRatio, DEFAULT_YRATIO)
        } finally {
            attributeArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Super measures the children against the incoming specs first; the layout's own size is
        // then replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        // Example: an exact width of 300 with xRatio 4 and yRatio 3 gives a height of 300 / 4 * 3
        // = 225, whatever maximum the height spec allows.
        if (widthMode == MeasureSpec.EXACTLY && (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED)) {
            setMeasuredDimension(w, ((w.toDouble()/xRatio) * yRatio).toInt())
        } else if (heightMode == MeasureSpec.EXACTLY && (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED)) {
            setMeasuredDimension(((h.toDouble()/yRatio) * xRatio).toInt(), h)
        } else {
            // If both sides are exact, or neither is, the spec sizes are used as they are.
            super.setMeasuredDimension(w, h)
        }
    }
}
