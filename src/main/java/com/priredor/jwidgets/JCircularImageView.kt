/*
 * An image view with a circular background drawable whose fill color and stroke are set through
 * extension functions from styled attributes at construction. Both can be changed later through
 * imageBackgroundColor and setStroke.
 */
package com.priredor.jwidgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.priredor.jwidgets.extensions.setCircleColor
import com.priredor.jwidgets.extensions.setImageStroke

class JCircularImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Its setter recolors the circle; 0 is a fully transparent color int.
     */
    var imageBackgroundColor: Int = 0
        set(value) {
            field = value
            setCircleColor(field)
        }

    init {
        // mutate gives this view its own copy of the drawable, so recoloring it does not affect
        // other views that load the same resource.
        background = ContextCompat.getDrawable(context, R.drawable.jimage_view_circular)?.mutate()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JCircularImageView, defStyleAttr, 0)
        imageBackgroundColor = typedArray.getColor(R.styleable.JCircularImageView_jImageBackgroundColor, 0)
        // The stroke defaults to a width of 0 and black when the attributes are missing.
        setImageStroke(typedArray.getDimensionPixelSize(R.styleable.JCircularImageView_jImageStrokeSize, 0),
            typedArray.getColor(R.styleable.JCircularImageView_jImageStrokeColor, Color.BLACK))
        typedArray.recycle()
    }

    /**
     * Width is in pixels; this goes to the same extension that init uses.
     */
    fun setStroke(width: Int, color: Int) {
        setImageStroke(width, color)
    }
}
