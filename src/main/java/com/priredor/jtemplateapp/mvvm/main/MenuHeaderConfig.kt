/*
 * Sets the side menu header's background color provider, its layout binding and the callback run
 * on that binding.
 */
package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jmenu.builders.HeaderBuilder

internal object MenuHeaderConfig : (HeaderBuilder) -> Unit {

    override fun invoke(builder: HeaderBuilder) = builder.run {
        backgroundColor(HeaderBackgroundColor)
        resourceBinding(HeaderBinder, HeaderBindingCallback)
    }
}
