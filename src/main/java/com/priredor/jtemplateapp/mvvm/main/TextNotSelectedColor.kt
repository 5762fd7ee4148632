/*
 * Resolves color_text_title from the activity for unselected menu text, the same resource that
 * TextSelectedColor uses.
 */
package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jwidgets.extensions.color
import com.priredor.jtemplateapp.R

internal class TextNotSelectedColor(private val config: SideMenuTextConfig) : () -> Int {

    override fun invoke(): Int {
        return config.activity.color(R.color.color_text_title)
    }
}
