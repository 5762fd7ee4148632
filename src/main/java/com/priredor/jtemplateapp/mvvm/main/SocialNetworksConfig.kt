/*
 * Sets the selected and unselected icon color providers and the click handler for social entries,
 * each holding this config to reach the activity.
 */
package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jmenu.builders.SocialNetworkBuilder

internal class SocialNetworksConfig(val activity: MainActivity) : (SocialNetworkBuilder) -> Unit {

    override fun invoke(builder: SocialNetworkBuilder) = builder.run {
        selectedColor(SocialSelectedColor(this@SocialNetworksConfig))
        notSelectedColor(SocialNotSelectedColor(this@SocialNetworksConfig))
        onItemClick(SocialItemClick(this@SocialNetworksConfig))
    }
}
