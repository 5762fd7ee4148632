/*
 * Dims a touched view to half opacity on press and restores full opacity on any other touch event.
 */
package com.priredor.jhelpers.extensions.view

import android.view.MotionEvent
import android.view.View

/**
 * Personalización de vista cuando es "presionada".
 */
internal object PressedAlphaTouchListener: View.OnTouchListener
{
    override fun onTouch(view: View, event: MotionEvent): Boolean
    {
        if (event.action == MotionEvent.ACTION_DOWN)
        {
            view.alpha = 0.5f
        }
        else
        {
            view.alpha = 1f
        }

        // Returning false leaves the event to the view's own click handling.
        return false
    }
}
