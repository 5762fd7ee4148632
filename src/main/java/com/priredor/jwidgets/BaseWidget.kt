/*
 * Builds a LinearLayout whose background is a state-based drawable loaded from resources, then
 * colors its normal, pressed, selected and disabled states, its corner radius and its per-state
 * strokes through extension functions. Each property setter stores the value and pushes it
 * straight to the background, so changes made in init and later both repaint the widget. Init
 * installs the drawable first, then reads styled attributes, using the resource defaults when an
 * attribute is absent. Subclasses build on this and read their own attributes after it has run.
 */
package com.priredor.jwidgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.priredor.jwidgets.extensions.color
import com.priredor.jwidgets.extensions.dimen
import com.priredor.jwidgets.extensions.setBackgroundDisabledStateColor
import com.priredor.jwidgets.extensions.setBackgroundNormalStateColor
import com.priredor.jwidgets.extensions.setBackgroundPressedStateColor
import com.priredor.jwidgets.extensions.setBackgroundSelectedStateColor
import com.priredor.jwidgets.extensions.setCornerRadius
import com.priredor.jwidgets.extensions.setStrokeNormal
import com.priredor.jwidgets.extensions.setStrokePressed
import com.priredor.jwidgets.extensions.setStrokeSelected

open class BaseWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Normal-state fill. getBackgroundColor returns it, and init uses it as the fallback for all
     * three stroke colors, so a stroke with no color attribute matches the fill.
     */
    private var mBackgroundColor = context.color(R.color.jwidgets_default_background)

    /**
     * A property initializer writes the backing field without calling the setter, so the default
     * only reaches the drawable when init reassigns it.
     */
    var backgroundPressedColor = context.color(R.color.jwidgets_default_pressed)
        set(value) {
            field = value
            setBackgroundPressedStateColor(field)
        }

    var backgroundSelectedColor = context.color(R.color.jwidgets_default_selected)
        set(value) {
            field = value
            setBackgroundSelectedStateColor(field)
        }

    /**
     * Open so a subclass can replace the setter, as JCardView does.
     */
    open var backgroundDisabledColor = context.color(R.color.jwidgets_gray_transparent)
        set(value) {
            field = value
            setBackgroundDisabledStateColor(field)
        }

    /**
     * Held in pixels, because init replaces it with the result of getDimension.
     */
    var cornerRadius = context.dimen(R.dimen.jsnackbar_default_radius)
        set(value) {
            field = value
            setCornerRadius(field)
        }

    init {
        background = ContextCompat.getDrawable(context, R.drawable.jwidget_background_states)
        // defStyleRes is 0, so values come only from the XML attributes, the style attribute or
        // the theme, and otherwise from the defaults passed below.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.BaseWidget, defStyleAttr, 0)
        // Goes through the override below, so mBackgroundColor and the drawable's normal state are
        // updated together.
        setBackgroundColor(typeArray.getColor(R.styleable.BaseWidget_jBackgroundColor, mBackgroundColor))
        // Passing the current value as the default means the setter runs even when the attribute
        // is missing, which pushes the resource default into the drawable.
        backgroundPressedColor = typeArray.getColor(R.styleable.BaseWidget_jBackgroundPressedColor, backgroundPressedColor)
        backgroundSelectedColor = typeArray.getColor(R.styleable.BaseWidget_jBackgroundSelectedColor, backgroundSelectedColor)
        backgroundDisabledColor = typeArray.getColor(R.styleable.BaseWidget_jBackgroundDisabledColor, backgroundDisabledColor)
        cornerRadius = typeArray.getDimension(R.styleable.BaseWidget_jCornerRadius, cornerRadius)
        // All three strokes share jStrokeSize, which is 0 when absent; only their colors are read
        // separately.
        setStroke(typeArray.getDimensionPixelSize(R.styleable.BaseWidget_jStrokeSize, 0),
                typeArray.getColor(R.styleable.BaseWidget_jStrokeColor, mBackgroundColor))
        setPressedStroke(typeArray.getDimensionPixelSize(R.styleable.BaseWidget_jStrokeSize, 0),
                typeArray.getColor(R.styleable.BaseWidget_jPressedStrokeColor, mBackgroundColor))
        setSelectedStroke(typeArray.getDimensionPixelSize(R.styleable.BaseWidget_jStrokeSize, 0),
                typeArray.getColor(R.styleable.BaseWidget_jSelectedStrokeColor, mBackgroundColor))
        // Recycled only after every attribute has been read.
        typeArray.recycle()
    }

    /**
     * Super is not called, so the state drawable stays in place and only its normal state is
     * recolored.
     */
    override fun setBackgroundColor(color: Int) {
        mBackgroundColor = color
        setBackgroundNormalStateColor(color)
    }

    @JvmName("getBackgroundColor")
    fun getBackgroundColor() = mBackgroundColor

    /**
     * Writes only to the drawable. The color properties and mBackgroundColor keep their old
     * values, so their getters do not reflect these colors afterwards.
     */
    fun setColorStates(selectedColor: Int, pressedColor: Int, disabledColor: Int, normalColor: Int) {
        setBackgroundSelectedStateColor(selectedColor)
        setBackgroundPressedStateColor(pressedColor)
        setBackgroundDisabledStateColor(disabledColor)
        setBackgroundNormalStateColor(normalColor)
    }

    /**
     * Width is in pixels and applies to the normal state only.
     */
    fun setStroke(width: Int, color: Int) {
        setStrokeNormal(width, color)
    }

    fun setPressedStroke(width: Int, color: Int) {
        setStrokePressed(width, color)
    }

    fun setSelectedStroke(width: Int, color: Int) {
        setStrokeSelected(width, color)
    }
}
