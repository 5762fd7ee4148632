/*
 * Gives the unselected social icon color by resolving colorPrimary from the activity each time it
 * is invoked.
 */
package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jwidgets.extensions.color
import com.priredor.jtemplateapp.R

internal class SocialNotSelectedColor(private val config: SocialNetworksConfig) : () -> Int {

    override fun invoke(): Int {
        return config.activity.color(R.color.colorPrimary)
    }
}
