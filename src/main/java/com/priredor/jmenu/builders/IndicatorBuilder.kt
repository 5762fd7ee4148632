/*
 * Collects indicator styling through a DSL and applies it to the menu it was made for. Each setter
 * calls its lambda at once and stores the result, converting dp with convertDpToPixels or reading
 * pixels from dimension resources, so setters must run before build. build places and paints the
 * bottom menu's indicator view itself, or hands an Indicator model to the side menu's adapter;
 * other menu types are left alone.
 */
package com.priredor.jmenu.builders

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.priredor.jmenu.adapters.AdapterSide
import com.priredor.jmenu.annotations.JMenuMarker
import com.priredor.jmenu.extensions.accentColor
import com.priredor.jmenu.extensions.convertDpToPixels
import com.priredor.jmenu.models.Indicator
import com.priredor.jmenu.views.JBottomNavigationView
import com.priredor.jmenu.views.JNavigationView
import com.priredor.jmenu.views.JSideNavigationView

@JMenuMarker
class IndicatorBuilder(
    private val context: Context,
    private val menu: JNavigationView<*>,
    private val adapter: AdapterSide?,
    private val itemWidth: Int = 0,
    private val selectedPosition: Int
) {

    /*Default values*/
    internal var drawable: Drawable? = null
    /**
     * Defaults are read from the context when the builder is constructed, and setters then
     * overwrite them.
     */
    internal var color = context.accentColor()
    internal var radius = context.convertDpToPixels(3).toFloat()
    internal var size = context.convertDpToPixels(4)
    internal var padding = context.convertDpToPixels(2)

    fun drawable(drawable: () -> Drawable) {
        this.drawable = drawable.invoke()
    }

    fun color(color: () -> Int) {
        this.color = color.invoke()
    }

    fun colorRes(colorRes: () -> Int) {
        this.color = ContextCompat.getColor(context, colorRes.invoke())
    }

    fun radius(radius: () -> Int) {
        this.radius = context.convertDpToPixels(radius.invoke()).toFloat()
    }

    fun radiusRes(radiusRes: () -> Int) {
        this.radius = context.resources.getDimension(radiusRes.invoke())
    }

    fun size(size: () -> Int) {
        this.size = context.convertDpToPixels(size.invoke())
    }

    fun sizeRes(sizeRes: () -> Int) {
        this.size = context.resources.getDimensionPixelSize(sizeRes.invoke())
    }

    fun padding(padding: () -> Int) {
        this.padding = context.convertDpToPixels(padding.invoke())
    }

    fun paddingRes(paddingRes: () -> Int) {
        this.padding = context.resources.getDimensionPixelSize(paddingRes.invoke())
    }

    internal fun build() {
        when (menu) {
            is JBottomNavigationView -> {
                menu.binding.indicatorView.apply {
                    this.visibility = View.VISIBLE
                    // The x offset treats every item as itemWidth wide. With itemWidth 200,
                    // selectedPosition 2 and padding 6, x is 406 and the width is 188, inset by
                    // padding on both sides.
                    this.x = itemWidth.times(selectedPosition).plus(padding).toFloat()
                    this.layoutParams.width = itemWidth - (padding * 2)
                    this.layoutParams.height = size
                    this.setPadding(padding, 0, padding, 0)

                    val gradientDrawable =
                        drawable ?: GradientDrawable().apply {
                            setColor(this@IndicatorBuilder.color)
                            cornerRadius = radius
                        }

                    // A supplied drawable replaces the generated rounded rectangle, so color and
                    // radius then have no effect on this view.
                    this.background = gradientDrawable
                }
            }
            is JSideNavigationView -> adapter?.apply {
                // The side menu only gets the model on its adapter. Padding is not passed, and a
                // null adapter means nothing changes.
                this.indicator = Indicator(
                    color = color,
                    radius = radius,
                    size = size,
                    drawable = drawable
                )
                this.notifyDataSetChanged()
            }
        }
    }
}
