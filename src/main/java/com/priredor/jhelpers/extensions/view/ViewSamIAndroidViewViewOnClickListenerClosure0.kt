package com.priredor.jhelpers.extensions.view

import android.view.View

class ViewSamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        function.invoke(view)
    }
}
