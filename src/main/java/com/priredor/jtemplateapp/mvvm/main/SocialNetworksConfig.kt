package com.priredor.jtemplateapp.mvvm.main

import com.priredor.jmenu.builders.SocialNetworkBuilder

internal class MainActivityOnCreateClosure6(val activity: MainActivity) : (SocialNetworkBuilder) -> Unit {

    override fun invoke(builder: SocialNetworkBuilder) = builder.run {
        selectedColor(SocialSelectedColor(this@MainActivityOnCreateClosure6))
        notSelectedColor(SocialNotSelectedColor(this@MainActivityOnCreateClosure6))
        onItemClick(SocialItemClick(this@MainActivityOnCreateClosure6))
    }
}
