/*
 * A BaseWidget that also sets its elevation from an attribute and keeps the disabled color fixed
 * at BaseWidget's value.
 */
package com.priredor.jwidgets

import android.content.Context
import android.util.AttributeSet

class JCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseWidget(context, attrs, defStyleAttr) {

    /**
     * Defaults to 2 pixels. The setter copies the value into the view's elevation, and the
     * initializer alone does not call it.
     */
    var cardElevation = 2f
        set(value) {
            field = value
            elevation = cardElevation
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JCardView, defStyleAttr, 0)
        // Assigning here runs the setter even without the attribute; getDimension returns pixels.
        cardElevation = typedArray.getDimension(R.styleable.JCardView_cardElevation, cardElevation)
        typedArray.recycle()
    }

    // The disabled state color is ignored for cards
    override var backgroundDisabledColor: Int
        get() = super.backgroundDisabledColor
        set(value) {

        }
}
