package com.priredor.jhelpers.extensions.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.annotation.ColorRes

import com.priredor.jhelpers.exceptions.JHelpersException
import com.priredor.jwidgets.extensions.color

/**
 * Returns the child drawables of a StateListDrawable background in XML order, or an empty array
 * for any other background. Entries may be null, and the safe casts below skip them.
 */
fun View.getBackgroundStates(): Array<out Drawable?> = ((background as? StateListDrawable)?.constantState as? DrawableContainer.DrawableContainerState)?.children ?: arrayOf()

/**
 * Establece un color de fondo que se definió en un drawable xml.
 * <p>De esta manera se posiciona el color seleccionado en el primer estado.</p>
 *
 * @param colorRes Recurso de color
 */
fun View.setBackgroundSelectedStateColor(@ColorRes colorRes: Int)
{
    // An empty array means the background is not a state list, so this throws. A first state that
    // is not a GradientDrawable is left unchanged.
    if (getBackgroundStates().isNotEmpty())
    {
        (getBackgroundStates()[0] as? GradientDrawable)?.apply {
            setColor(context.color(colorRes))
        }
    }
    else
    {
        throw JHelpersException("You must have at least 1 state on drawable XML.")
    }
}

/**
 * Establece un color de fondo que se definió en un drawable xml.
 * <p>De esta manera se posiciona el color en el segundo estado.</p>
 *
 * @param colorRes Recurso de color
 */
fun View.setBackgroundNotSelectedStateColor(@ColorRes colorRes: Int)
{
    // Index 1 is the second state in the XML, so at least two entries are needed.
    if (getBackgroundStates().isNotEmpty() && getBackgroundStates().size >= 2)
    {
        (getBackgroundStates()[1] as? GradientDrawable)?.apply {
            setColor(context.color(colorRes))
        }
    }
    else
    {
        throw JHelpersException("You must have at least 2 states on drawable XML.")
    }
}

/**
 * Colors are applied in order. Fewer colors than states leaves the remaining states unchanged, and
 * more colors throws.
 */
fun View.setBackgroundStates(vararg colorsRes : Int)
{
    if (getBackgroundStates().isNotEmpty())
    {
        // With no colors the loop does nothing, but an empty state list still throws.
        if (getBackgroundStates().size >= colorsRes.size)
        {
            for ((i, color) in colorsRes.withIndex())
            {
                (getBackgroundStates()[i] as? GradientDrawable)?.apply {
                    setColor(context.color(color))
                }
            }
        }
        else
        {
            throw JHelpersException("The number of colors must be the same as the states on Drawable XML file.")
        }
    }
    else
    {
        throw JHelpersException("You must have at least 1 state on drawable XML.")
    }
}
