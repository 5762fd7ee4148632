package com.priredor.jhelpers.extensions.view

import android.view.View

/**
 *  Adapter que convierte una función lambda en un View.OnClickListener
 */
internal class FunctionOnClickListener(private val function: (View) -> Unit) : View.OnClickListener
{
    // Adapts a lambda to the listener interface, passing the clicked view through.
    override fun onClick(view: View)
    {
        function.invoke(view)
    }
}
