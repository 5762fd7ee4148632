package com.priredor.splittoolbar.views

import android.view.View

/** Adapts a Kotlin function to View.OnClickListener. */
internal class FunctionOnClickListener(private val function: (View) -> Unit) : View.OnClickListener {
    /**
     * The clicked view is passed through unchanged.
     */
    override fun onClick(view: View) {
        function.invoke(view)
    }
}
